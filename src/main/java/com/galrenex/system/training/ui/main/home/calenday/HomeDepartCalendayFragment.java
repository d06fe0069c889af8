package com.galrenex.system.training.ui.main.home.calenday;

/**
 * Reuses the company calendar screen for department shares, with fragment and select index 1 and
 * the first-load flag set.
 */
public class HomeDepartCalendayFragment extends HomeCompanyCalendayFragment {
  public HomeDepartCalendayFragment() {
    this.setFragmentIndex(1);
    this.setSelectIndex(1);
    this.isFirst = true;
    this.isShareMode = true;
  }
}
