/*
 * Copies the views of the statistics screen's layout into the matching fields of a
 * StatisticalanalysisActivity, and later clears them. The constructor looks up each id under
 * source and writes the view straight into the target's field. The quoted field name travels with
 * each lookup so that a missing or wrongly typed view can be named in the lookup's error. unbind()
 * nulls the same fields and then its own target, so it may run only once after construction.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

import lecho.lib.hellocharts.view.LineChartView;

public class StatisticalanalysisActivity_ViewBinding<T extends StatisticalanalysisActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here means the bindings are
   * already gone.
   */
  protected T target;

  @UiThread
  public StatisticalanalysisActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.analysis_header = Utils.findRequiredViewAsType(source, R.id.analysis_header, "field 'analysis_header'", Header.class);
    target._AnalysisTextMMoney = Utils.findRequiredViewAsType(source, R.id.analysis_text_mMoney, "field '_AnalysisTextMMoney'", TextView.class);
    target._AnalysisChart = Utils.findRequiredViewAsType(source, R.id.analysis_chart, "field '_AnalysisChart'", LineChartView.class);
    target._TvAnalysisYMoney = Utils.findRequiredViewAsType(source, R.id.tv_analysis_yMoney, "field '_TvAnalysisYMoney'", TextView.class);
    target._AnalysisRellayoutYMoney = Utils.findRequiredViewAsType(source, R.id.analysis_rellayout_yMoney, "field '_AnalysisRellayoutYMoney'", RelativeLayout.class);
    // Fetched as a plain View with no type check, since the field's declared type is View.
    target._EmptyView = Utils.findRequiredView(source, R.id.empty_view, "field '_EmptyView'");
    target._TvAnalysisTMoney = Utils.findRequiredViewAsType(source, R.id.tv_analysis_tMoney, "field '_TvAnalysisTMoney'", TextView.class);
    target._AnalysisRellayoutTMoney = Utils.findRequiredViewAsType(source, R.id.analysis_rellayout_tMoney, "field '_AnalysisRellayoutTMoney'", RelativeLayout.class);
    target._AnalysisRellayoutOrderSale = Utils.findRequiredViewAsType(source, R.id.analysis_rellayout_orderSale, "field '_AnalysisRellayoutOrderSale'", RelativeLayout.class);
    target._AnalysisRellayoutWeekGoodsSale = Utils.findRequiredViewAsType(source, R.id.analysis_rellayout_weekGoodsSale, "field '_AnalysisRellayoutWeekGoodsSale'", RelativeLayout.class);
    target.rellayout_weekGoodsStock = Utils.findRequiredViewAsType(source, R.id.analysis_rellayout_weekGoodsStock, "field 'rellayout_weekGoodsStock'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of nulling fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.analysis_header = null;
    target._AnalysisTextMMoney = null;
    target._AnalysisChart = null;
    target._TvAnalysisYMoney = null;
    target._AnalysisRellayoutYMoney = null;
    target._EmptyView = null;
    target._TvAnalysisTMoney = null;
    target._AnalysisRellayoutTMoney = null;
    target._AnalysisRellayoutOrderSale = null;
    target._AnalysisRellayoutWeekGoodsSale = null;
    target.rellayout_weekGoodsStock = null;

    // Cleared last, so an exception from the guard above can only come from a repeated call.
    this.target = null;
  }
}
