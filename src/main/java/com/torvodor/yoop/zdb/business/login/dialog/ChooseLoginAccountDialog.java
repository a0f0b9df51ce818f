/*
 * Dialog that lists the enterprise accounts of a phone number. The constructor moves the account
 * whose eid equals the saved one to the front of the caller's list, then init builds the layout
 * and an adapter over that same list. A row tap closes the dialog and hands that row's account to
 * the callback. accounts must not be null, because its size is read at once.
 */
package com.torvodor.yoop.zdb.business.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult.LoginAccountInfo;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;

import java.util.List;

/**
 * 手机号关联多个企业账号时，选择要登录的账号；上次登录的企业排在首位
 */
public class ChooseLoginAccountDialog extends Dialog {

    /**
     * Shared by the adapter and the click listener, so a row position means the same account in
     * both.
     */
    private List<LoginAccountInfo> accounts;
    private OnChooseAccount onChooseAccount;

    public ChooseLoginAccountDialog(Context context, List<LoginAccountInfo> accounts,
                                    OnChooseAccount onChooseAccount, PreferenceAccountInfo info) {
        super(context, R.style.DialogFilter);
        this.accounts = accounts;
        this.onChooseAccount = onChooseAccount;
        // Without saved info or a saved eid the list keeps the server's order.
        if (info != null && info.getEid() != null) {
            // The loop starts at 1 because an account already at index 0 is first anyway. For
            // example, with accounts of eid 10, 20 and 30 and a saved eid of "30", index 2 moves
            // to the front, giving 30, 10, 20; the others keep their relative order.
            for (int i = 1; i < accounts.size(); i++) {
                if (info.getEid().equals(accounts.get(i).getEid())) {
                    // remove returns the account it removed, which add then puts at index 0. This
                    // changes the caller's list, and a list that cannot be modified throws
                    // UnsupportedOperationException here. Only the first match moves, because of
                    // the break.
                    accounts.add(0, accounts.remove(i));
                    break;
                }
            }
        }
        // init runs after the reordering so the adapter shows the final order.
        init();
    }

    private void init() {
        setContentView(R.layout.dlg_choose_login_account);
        ListView listView = (ListView) findViewById(R.id.dlg_choose_account_list);
        listView.setAdapter(new AccountAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the callback runs. With no callback a tap only closes
                // it.
                dismiss();
                if (onChooseAccount != null) {
                    // position indexes accounts directly, which holds because the adapter has one
                    // row per list entry in the same order.
                    onChooseAccount.onChoose(accounts.get(position));
                }
            }
        });
    }

    public interface OnChooseAccount {
        void onChoose(LoginAccountInfo accountInfo);
    }

    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // No null check is needed here, because the constructor already read the list's size.
            return accounts.size();
        }

        @Override
        public LoginAccountInfo getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_login_account, parent, false);
            }
            // The second line joins the eid and the login name with two spaces, for example "10
            // admin".
            LoginAccountInfo info = getItem(position);
            ((TextView) convertView.findViewById(R.id.item_account_ename)).setText(info.geteName());
            ((TextView) convertView.findViewById(R.id.item_account_name)).setText(info.getEid() + "  " + info.getLoginName());
            return convertView;
        }
    }
}
