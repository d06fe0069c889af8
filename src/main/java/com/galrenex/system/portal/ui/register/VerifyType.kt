/*
 * Selects which verification flow VerifyActivity runs, and is sent to it as a serializable extra.
 */
package com.galrenex.system.portal.ui.register

enum class VerifyType {
    PHONEREGISTER,
    EMAILREGISTER,
    BINDPHONE,
    BINDEMAIL,
    CHANGEPHONE,
    CHANGEEMAIL,
    CHANGEPHONENEW,
    CHANGEEMAILNEW,
    RETRIEVEPWDPHONE,
    RETRIEVEPWDEMAIL
}
