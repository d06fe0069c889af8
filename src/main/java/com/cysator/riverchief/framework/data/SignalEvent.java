/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.cysator.riverchief.framework.data;

public class SignalEvent {
}
