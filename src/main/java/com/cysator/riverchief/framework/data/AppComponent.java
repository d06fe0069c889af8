/*
 * Declares the two objects the app reads from its dependency graph: the TrainingRepository and the
 * RxBus.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.RxBus;

public interface AppComponent {

    TrainingRepository getRepository();

    RxBus getHelper();
}
