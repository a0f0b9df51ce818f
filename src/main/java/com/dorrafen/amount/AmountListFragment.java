/*
 * Shows six preset amounts, 50 through 500, in a list without dividers, and reports a tapped
 * amount to the registered listener unless that row is already the adapter's selected one. The
 * list and adapter are built in onActivityCreated, so selectAmount does nothing before then.
 * onResume passes the stored user's maximum amount to the adapter.
 */
package com.dorrafen.amount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.dorrafen.adapter.AmountAdapter;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 金额列表Fragment
 */
public class AmountListFragment extends BaseListFragment<String> {

	private OnAmountSelectedListener listener;
	private AmountAdapter adapter;
	
	private List<String> amounts;
	
	public static AmountListFragment newInstance() {
		return new AmountListFragment();
	}
	
	
	@Override
	public void onListItemClick(ListView listview, View view, int position,
			long id) {
		// Tapping the selected row does nothing. This method never changes the selection itself;
		// it only notifies the listener, and a caller may then call selectAmount.
		if(adapter.getSelectedPosition() != position) {
			String amount = amounts.get(position);
			if(getListener() != null) {
				getListener().onAmountSelected(amount);
			}
		}
	}

	public void setListener(OnAmountSelectedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 选择金额
	 * 
	 * @param amount
	 */
	public void selectAmount(String amount) {
		if(adapter != null) {
			adapter.select(amount);
		}
	}

	public OnAmountSelectedListener getListener() {
		return listener;
	}
	
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    getListView().setDivider(null);
	    amounts = new ArrayList<String>();
		adapter = new AmountAdapter(getContext(), amounts, 0);
		setListAdapter(adapter);
		
	    amounts.add("50");
	    amounts.add("100");
	    amounts.add("150");
	    amounts.add("200");
	    amounts.add("300");
	    amounts.add("500");
	    adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 修改最大金额
		UserInfo userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
		if(userInfo != null) {
			adapter.setMaxAmount(userInfo.getMicroMaxAmount());
		}
	}
	
}
