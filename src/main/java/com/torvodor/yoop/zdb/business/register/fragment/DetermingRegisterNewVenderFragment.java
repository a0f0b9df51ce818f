/*
 * Shows the choice of whether to register a new account. onCreate reads a ValidMsgCodeResponse
 * from the arguments under "key_register_perfect", and onCreateView inflates the layout, binds the
 * views and fills them from that response. The phone number goes into a text view, and when the
 * response carries a result list, VenderAdapter renders each entry as one line of id and name.
 * Cancel finishes the host activity, while confirming asks PerfectRegisterInfoActivity to switch
 * to STEP_SUBMIT_INFO, so the fragment must be hosted by that activity.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.register.PerfectRegisterInfoActivity;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;

/**
 * 判断是否需要注册新的户头
 */
public class DetermingRegisterNewVenderFragment extends BaseFragment {

    @BindView(R.id.registed_vender)
    ListView registedVender;
    @BindView(R.id.register_cancel)
    Button registerCancel;
    @BindView(R.id.register_yes)
    Button registerYes;
    @BindView(R.id.tv_register_phone_no)
    TextView tvRegisterPhoneNo;
    private ValidMsgCodeResponse validMsgCodeResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // With no arguments the NullPointerException is caught and validMsgCodeResponse stays
            // null, so intiView later fills neither the phone number nor the list.
            validMsgCodeResponse = (ValidMsgCodeResponse) getArguments().getSerializable("key_register_perfect");
        } catch (NullPointerException e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View newVenderView = LayoutInflater.from(getActivity()).inflate(R.layout.fra_is_register_new_vender, null);
        // Binding must run before intiView, which writes to the bound views.
        ButterKnife.bind(this, newVenderView);
        intiView();
        return newVenderView;
    }

    private void intiView() {
        if (validMsgCodeResponse != null) {
            tvRegisterPhoneNo.setText(validMsgCodeResponse.getPhoneNum());
        }
        // The adapter is attached only when the result list exists, because VenderAdapter calls
        // getResult().size() with no null check.
        if (validMsgCodeResponse!=null && validMsgCodeResponse.getResult() != null) {
            initListView();
        }
    }

    private void initListView() {
        registedVender.setAdapter(new VenderAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.register_cancel, R.id.register_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_cancel:
                //取消，不注册
                getActivity().finish();
                break;
            case R.id.register_yes:
                //完善注册信息
                ((PerfectRegisterInfoActivity) getActivity()).setCurrentFragment(PerfectRegisterInfoActivity.STEP_SUBMIT_INFO);
                break;
        }
    }

    class VenderAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Reads the result list on every call, so the row count follows whatever getResult()
            // returns at that moment.
            return validMsgCodeResponse.getResult().size();
        }

        @Override
        public ValidMsgCodeResponse.ReqInfo getItem(int position) {
            return validMsgCodeResponse.getResult().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id, 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for each row and convertView is not reused; its text is 15dp
            // in color_585858.
            TextView tv = new TextView(getActivity());
            tv.setTextColor(getResources().getColor(R.color.color_585858));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            // Row text is the entry's eid and eName joined by one space, so eid 12 with name Shop
            // shows "12 Shop".
            tv.setText(getItem(position).getEid()+" "+getItem(position).geteName());
            return tv;
        }
    }

}
