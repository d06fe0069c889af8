/*
 * Assigns MainActivity's five bound view fields by id from the source view, and nulls them again
 * in unbind. main_study_repository_bt and main_my_bt have no field, so they are not bound here.
 */
package com.galrenex.system.training.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.galrenex.portal.prd.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout must hold each of these ids.
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", ControlScrollViewPager.class);
    target.mMianHomeBt = Utils.findRequiredViewAsType(source, R.id.main_home_bt, "field 'mMianHomeBt'", RadioButton.class);
    target.mMianStudyCenterBt = Utils.findRequiredViewAsType(source, R.id.main_study_center_bt, "field 'mMianStudyCenterBt'", RadioButton.class);
    target.mMianMystudyBt = Utils.findRequiredViewAsType(source, R.id.main_mystudy_bt, "field 'mMianMystudyBt'", RadioButton.class);
    target.mMainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mMainRadiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mMainViewpager = null;
    target.mMianHomeBt = null;
    target.mMianStudyCenterBt = null;
    target.mMianMystudyBt = null;
    target.mMainRadiogroup = null;
  }
}
