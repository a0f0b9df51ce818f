/*
 * Collects the area, detailed address and business type, then submits them as supplementary
 * registration data. The area is picked in CommonDataActivity and comes back through
 * onActivityResult. The radio group switches mCompanyType between 1 and 2 and moves a check mark
 * between the two labels. The start button runs validate and then startUse, which posts recordId,
 * areaId, address and operType. On a successful reply, sendRequet copies the returned ids and
 * status into the LoginEqInfo held by CompleteAccountMsgActivity, saves eid and siteId, and asks
 * that activity to show its next fragment.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.response.BaseMapResponse;
import com.torvodor.yoop.zdb.business.district_select.CommonDataActivity;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.model.DataActionID;
import com.torvodor.yoop.zdb.model.LoginBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.business.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterBaseInfoFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.perfect_info_rl_select_area)
    RelativeLayout mRlSelectArea;

    @BindView(R.id.perfect_info_tv_selected_area)
    TextView mTvSelectedArea;

    @BindView(R.id.perfect_info_et_detail_address)
    EditText mEtDetailAddress;

    @BindView(R.id.perfect_info_rg_company_type)
    RadioGroup mTvCompanyType;

    @BindView(R.id.perfect_info_rb_type_store)
    RadioButton mRbStore;

    @BindView(R.id.perfect_info_rb_type_wholesale)
    RadioButton mRbWholesale;

    @BindView(R.id.perfect_info_btn_startuse)
    Button mBtnStartUse;

    /**
     * Read from the arguments in onCreate, and startUse takes recordId from it.
     */
    private PhoneLoginResult.LoginEqInfo loginEqInfo;
    private Call<BaseMapResponse<LoginBean>> supplyRegisteInfoCall;

    /**
     * -1 means no area has been chosen yet, and validate rejects any negative value.
     */
    private int mAreaId = -1;
    /**
     * Sent as operType: 1 while the store option is checked, 2 for any other checked id, and 1
     * before any change event.
     */
    private short mCompanyType = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments bundle must be set before this fragment is created, or getArguments()
        // returns null and this line throws.
        loginEqInfo = (PhoneLoginResult.LoginEqInfo) getArguments().getSerializable("key_complete_success");
        if (loginEqInfo == null) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.perfect_register_info_modify_baseinfo, container, false);
        ButterKnife.bind(this, v);
        // Listeners are attached after binding, because they go onto the bound views.
        initListener();
        return v;
    }

    private void initListener() {
        mRlSelectArea.setOnClickListener(this);
        mBtnStartUse.setOnClickListener(this);
        mTvCompanyType.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.perfect_info_rl_select_area:
                // Opens the province picker, and the request code lets onActivityResult recognise
                // its reply.
                Intent area = new Intent(getActivity(), CommonDataActivity.class);
                area.putExtra("action", DataActionID.action_province);
                area.putExtra("from", 1);
                startActivityForResult(area, DataActionID.request_province);
                break;
            case R.id.perfect_info_btn_startuse:
                if (validate()) {
                    startUse();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the store button counts as wholesale.
        if (checkedId == R.id.perfect_info_rb_type_store) {
            mCompanyType = 1;
            mRbStore.setText("√ 门店");
            mRbWholesale.setText("批发商");
        } else {
            mCompanyType = 2;
            mRbStore.setText("门店");
            mRbWholesale.setText("√ 批发商");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies to the province request are handled, and every reply is still passed on to
        // the superclass.
        switch (requestCode) {
            case DataActionID.request_province:
                if (resultCode == Activity.RESULT_OK) {
                    // If the picker returns without an areaid, -1 is stored and validate keeps
                    // asking for an area.
                    int areaid = data.getIntExtra("areaid", -1);
                    String areatext = data.getStringExtra("area");
                    mAreaId = areaid;
                    mTvSelectedArea.setText(areatext);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean validate() {
        String address = mEtDetailAddress.getText().toString().trim();
        if (mAreaId < 0) {
            ToastShow.showToast(getActivity(), "请选择所在区域！", Toast.LENGTH_SHORT);
            return false;
        }
        // The trimmed address needs at least 6 characters, so "12345" is rejected and "123456"
        // passes.
        if (StringUtil.isBlank(address) || address.length() < 6) {
            ToastShow.showToast(getActivity(), "请输入不少于5个字的地址！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void startUse() {
        Map<String, String> map = new HashMap<String, String>();
        String address = mEtDetailAddress.getText().toString().trim();
        // recordId comes from the LoginEqInfo passed in the arguments.
        map.put("recordId", String.valueOf(loginEqInfo.getRecordId()));
        map.put("areaId", String.valueOf(mAreaId));
        map.put("address", address);
        map.put("operType", String.valueOf(mCompanyType));
        supplyRegisteInfoCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).supplyRegisteInfo(map);
        // Engine.request runs the call and passes the response to onSeccess, the only callback
        // given here.
        Engine.request(getContext(), supplyRegisteInfoCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                try {
                    // Unchecked cast to the type declared by supplyRegisteInfoCall.
                    BaseMapResponse<LoginBean> baseMapResponse = (BaseMapResponse<LoginBean>) response.body();
                    if (baseMapResponse != null) {
                        if (baseMapResponse.isSuccess()) {
                            sendRequet(baseMapResponse);
                        } else {
                            Toast.makeText(getActivity(), baseMapResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "返回数据异常！", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException anywhere in handling the reply is printed, and the
                    // reply is otherwise dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Updates the LoginEqInfo owned by CompleteAccountMsgActivity rather than the one read from
     * the arguments, so the host must be that activity.
     */
    private void sendRequet(BaseMapResponse<LoginBean> loginResponse) {
        LoginBean loginBean = loginResponse.getResult();
        // With no result in the reply, nothing is updated and the screen stays as it is.
        if (loginBean != null) {
            PhoneLoginResult.LoginEqInfo loginEqInfo = ((CompleteAccountMsgActivity) getActivity()).getLoginEqInfo();
            loginEqInfo.setEid(loginBean.getEid());
            loginEqInfo.setRecordId(loginBean.getRecordId());
            loginEqInfo.setSiteId(Integer.valueOf(loginBean.getSiteId()));
            loginEqInfo.setUserId(loginBean.getUserId());
            loginEqInfo.setStatus(loginBean.getStatus());
            ((CompleteAccountMsgActivity) getActivity()).setInitFragment();
            // eid and siteId are also stored as strings through UserInfoUtils.
            UserInfoUtils.saveUserEid(String.valueOf(loginBean.getEid()));
            UserInfoUtils.saveUserSiteId(String.valueOf(loginBean.getSiteId()));
        }
    }

}
