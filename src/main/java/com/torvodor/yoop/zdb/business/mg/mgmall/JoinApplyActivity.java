/*
 * Form for applying to join the group described by the MgInfo passed in the intent, prefilled with
 * the contact name and phone of the current Session's organization. onCreate reads the extras,
 * builds a JoinApplyRequest holding the group id, creates the presenter, fills the fields and then
 * wires the buttons. The apply button validates both fields, copies them into the request and
 * hands it to MGMallPresenter.joinApply. The presenter answers through JoinApplyView: joinSeccess
 * shows a toast and closes the screen, and showMessage shows the text it is given.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.JoinApplyRequest;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.presenter.MGMallPresenter;
import com.torvodor.yoop.zdb.business.mg.mgmall.view.JoinApplyView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

public class JoinApplyActivity extends BaseActivity implements JoinApplyView {
    @BindView(R.id.joinapply_header)
    Header joinapply_header;
    @BindView(R.id.joinapply_text_info)
    TextView text_info;
    @BindView(R.id.joinapply_edit_contact)
    EditText edit_contact;
    @BindView(R.id.joinapply_edit_contacttele)
    EditText edit_contacttele;
    @BindView(R.id.joinapply_button_applyin)
    Button button_applyin;
    private MGMallPresenter presenter;
    /**
     * The group to join; null when the extras lack it or the intent has none.
     */
    private MgInfo mgInfo;
    /**
     * Created only when mgInfo exists and reused across taps; each submit overwrites contact and
     * mobile before sending.
     */
    private JoinApplyRequest request;
    private final String TAG = JoinApplyActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinapply);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves mgInfo null, which triggers the toast below.
            mgInfo = (MgInfo) bundle.getSerializable("mgInfo");
        }
        if (mgInfo == null) {
            ToastShow.showToast(JoinApplyActivity.this, "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void initUi() {
        // Without group info no request is built; the apply path expects request to be set.
        if (mgInfo != null) {
            request = new JoinApplyRequest();
            request.setMgid(mgInfo.getMgid());
        }
    }

    private void initData() {
        // The presenter has to exist before the apply button can submit, so it is created before
        // initListener runs.
        presenter = new MGMallPresenter(this);
        rquPersonInfo();
        if( mgInfo!=null ) {
            text_info.setText("您申请加入【" + mgInfo.getAliasname() + "】,请输入您的联系方式");
        }
    }

    private void rquPersonInfo() {
        // A null or empty contact becomes an empty string.
        String contact = TextUtils.isEmpty(Session.getInstance().getOrg().getContact()) ? "" : Session.getInstance().getOrg().getContact();
        // The contact telephone wins when set; when it is null or empty, the contact mobile fills
        // the field instead.
        String telephone = TextUtils.isEmpty(Session.getInstance().getOrg().getContacttele()) ? Session.getInstance().getOrg().getContactmobile() : Session.getInstance().getOrg().getContacttele();
        edit_contact.setText(contact);
        edit_contacttele.setText(telephone);
    }

    private void initListener() {
        joinapply_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        button_applyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If validation fails, a toast is shown and nothing is sent.
                if (verification()) {
                    request.setContact(edit_contact.getText().toString().trim());
                    request.setMobile(edit_contacttele.getText().toString().trim());
                    presenter.joinApply(request);
                }

            }
        });
    }

    /**
     * Checks the contact first and the phone second, and shows one toast for the first empty
     * field. Text made only of spaces counts as empty because of trim. Returns true only when both
     * fields hold text.
     */
    public boolean verification() {
        boolean result = true;
        if (edit_contact.getText().toString().trim().equals("")) {
            ToastShow.showToast(JoinApplyActivity.this, "请输入联系人", Toast.LENGTH_SHORT);
            result = false;
        } else if (edit_contacttele.getText().toString().trim().equals("")) {
            ToastShow.showToast(JoinApplyActivity.this, "请输入联系电话", Toast.LENGTH_SHORT);
            result = false;
        }

        return result;
    }


    @Override
    public void joinSeccess() {
        // After a successful application the toast shows and the screen closes at once.
        ToastShow.showToast(JoinApplyActivity.this, "申请加入商圈成功!", 2000);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter, such as failures, appear as a toast while the form stays
        // open.
        ToastShow.showToast(JoinApplyActivity.this, message, 2000);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
