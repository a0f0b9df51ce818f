/*
 * Edits a shop's settings on one screen. It can load the saved settings, lets the user change the
 * shop type, range, labels and business hours through child screens, and sends the edited values
 * back. On create, init fills in defaults and wires the listeners; when the launching intent's
 * shopType extra is 0 or 1, loadWscShopInfo fetches the settings and setWscShopMsg copies them
 * into fields and views. Child screens start with request codes 1001, 1002, 1003 and 1005, and
 * onActivityResult writes their answers back into the same fields. Saving runs validateParams
 * first, which parses the three amount inputs into view tags that saveWscSetting then reads to
 * build the modify request.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.LoadMircoShopRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ModifyMircoShopRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadMircoShopResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WscSettingActivity extends BaseActivity {

    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wsc_shop_type_rl)
    RelativeLayout wsc_shop_type_rl;
    @BindView(R.id.wsc_community_ll)
    LinearLayout wsc_community_ll;
    @BindView(R.id.qijian_notice_rl)
    RelativeLayout qijian_notice_rl;
    @BindView(R.id.wsc_type)
    TextView wsc_type;
    @BindView(R.id.wsc_shop_notice_one)
    TextView wsc_shop_notice_one;
    @BindView(R.id.wsc_shop_notice_two)
    TextView wsc_shop_notice_two;
    @BindView(R.id.wsc_shop_label_rl)
    RelativeLayout wsc_shop_label_rl;
    @BindView(R.id.wsc_label)
    TextView wsc_label;
    @BindView(R.id.wsc_bussiness_hours_rl)
    RelativeLayout wsc_bussiness_hours_rl;
    @BindView(R.id.wsc_bussiness_hours_start)
    TextView wsc_bussiness_hours_start;
    @BindView(R.id.wsc_bussiness_hours_to)
    TextView wsc_bussiness_hours_to;
    @BindView(R.id.wsc_bussiness_hours_end)
    TextView wsc_bussiness_hours_end;
    @BindView(R.id.wsc_send_range_rl)
    RelativeLayout wsc_send_range_rl;
    @BindView(R.id.wsc_send_range)
    TextView wsc_send_range;
    @BindView(R.id.img_under_districts)
    ImageView img_under_districts;
    @BindView(R.id.send_districts)
    TextView send_districts;
    @BindView(R.id.wsc_name)
    TextView wsc_name;
    @BindView(R.id.wsc_send_min_needed)
    EditText wsc_send_min_needed;
    @BindView(R.id.wsc_send_cost)
    EditText wsc_send_cost;
    @BindView(R.id.wsc_nosend_cost)
    EditText wsc_nosend_cost;
    @BindView(R.id.wsc_set_button_save)
    Button wsc_set_button_save;
    @BindView(R.id.send_msg)
    TextView send_msg;
    @BindView(R.id.wsc_selftake_switch)
    CheckBox wsc_selftake_switch;
    @BindView(R.id.wsc_send_to_home_switch)
    CheckBox wsc_send_to_home_switch;
    @BindView(R.id.send_home_ll)
    LinearLayout send_home_ll;
    /**
     * Stays -1 until settings load; saveWscSetting calls setEmsFlag only when the value differs
     * from -1.
     */
    private int emsFlag = -1;
    /**
     * -1 means no type is known, and validateParams refuses to save while it is -1. It is set by
     * the load (the response's org type) or by the type picker's result.
     */
    private int wscShopType = -1;

    /**
     * Holds the current label selection. It is filled from the loaded items, replaced wholesale by
     * the label picker's result and turned into request items on save. It is handed to the picker
     * as Serializable, which ArrayList satisfies.
     */
    private List<WscShopLabelDto> labelDtos;
    /**
     * Shown with an "m" suffix and sent unchanged as sendArea.
     */
    private double sendRange = 0d;
    /**
     * Copied from the response to set the checkboxes; saving reads the checkboxes themselves, not
     * these two fields.
     */
    private boolean custTake;
    private boolean sendType;
    /**
     * These defaults apply until settings load or the hours screen returns. validateParams splits
     * both on ":" and requires the start to be before the end, so they must stay in hour:minute
     * form.
     */
    private String start_time="00:00";
    private String end_time="23:59";
    Call<BaseResponse> modifySettingCall;
    Call<LoadMircoShopResponse> querySettingCall;
    /**
     * Read by setWscShopMsg, initBusinessHours, tranlateLabel and setDistricts, which therefore
     * run only after a successful load has stored it.
     */
    private LoadMircoShopResponse mmsResponse;
    /**
     * A value of 1 shows explicit start and end times; showWorkHours displays any other value as
     * the 24-hour label.
     */
    private int workFlag=0;//0:24小时营业
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_setting);
        // Binding must happen before init, because init writes to the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Created before any load, so showLabel, the label picker and getReqItems always get a
        // list, even when nothing was loaded.
        labelDtos = new ArrayList<>();
        // The session's vendor name fills the field until a load replaces it with the response's
        // ename.
        wsc_name.setText(Session.getInstance().getUser().getVenderName());
        wsc_bussiness_hours_start.setText(start_time);
        wsc_bussiness_hours_end.setText(end_time);

        initListeners();
        initData();
    }

    //初始化监听器
    private void initListeners() {
        // Only the left header button is handled; it closes the screen without saving.
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton){
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        wsc_shop_type_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShopType();//去切换微店类型
            }
        });

        wsc_shop_label_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShopLabel();//选择微店标签
            }
        });

        wsc_send_range_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSendRange();
            }
        });

        wsc_selftake_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // This also fires when setWscShopMsg calls setChecked, so the home-delivery block's
        // visibility follows the loaded sendType.
        wsc_send_to_home_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    send_home_ll.setVisibility(View.VISIBLE);
                }else {
                    send_home_ll.setVisibility(View.GONE);
                }
            }
        });
        // Nothing is sent unless validateParams passes inside saveWscSetting.
        wsc_set_button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWscSetting();
            }
        });

        /**
         * 以下三个分别是起送金额、配送费用、免配费用 的输入框处理
         */

        wsc_send_min_needed.addTextChangedListener(new TextWatcher() {
            // Holds the text from before the current edit; it is restored when a new value goes
            // over the cap.
            private String previousText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Captured before every change, so previousText always holds the last text that
                // was accepted.
                previousText = s.toString();
            }

            // Empty or whitespace-only text is left alone. Other text has its commas removed and
            // is parsed, so "1,200" becomes 1200.0; text such as "." throws NumberFormatException,
            // which only shows a toast and leaves the text in place.
            @Override
            public void afterTextChanged(final Editable s) {
                //1.限制输入9999.99
                if (s.toString().trim().length()<1){

                }else {
                    double minSendCost;
                    try {
                        minSendCost = Double.valueOf(s.toString().trim().replace(",", ""));
                        // Decimals are cut to two places before the cap check, but the check uses
                        // the value parsed from the uncut text. Typing "9999.999" parses as
                        // 9999.999, dealPoint sets "9999.99", and because 9999.999 > 9999.99 the
                        // field is then reset to previousText.
                        dealPoint(s.toString(),wsc_send_min_needed,this);

                        if (minSendCost > 9999.99) {
                            // The watcher is removed around setText so that restoring previousText
                            // does not re-enter afterTextChanged; the cursor then moves to the
                            // end. Typing "0" after "1000" gives 10000 > 9999.99, so the field
                            // returns to "1000".
                            wsc_send_min_needed.removeTextChangedListener(this);
                            wsc_send_min_needed.setText(previousText);
                            wsc_send_min_needed.addTextChangedListener(this);
                            wsc_send_min_needed.setSelection(previousText.length());
                            ToastShow.showToast(WscSettingActivity.this, "起送金额不超过1万", 1000);
                        }
                    }catch (NumberFormatException e){
                        ToastShow.showToast(WscSettingActivity.this,"起送金额格式不正确！",1000);
                    }
                }
            }
        });

        // Applies the same comma stripping, two-decimal cut and 9999.99 cap as the minimum-amount
        // field, with its own previousText.
        wsc_send_cost.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                //1.限制输入9999.99
                if (s.toString().trim().length()<1){

                }else {
                    double minSendCost;
                    try {
                        minSendCost = Double.valueOf(s.toString().trim().replace(",", ""));
                        dealPoint(s.toString(),wsc_send_cost,this);

                        if (minSendCost > 9999.99) {
                            wsc_send_cost.removeTextChangedListener(this);
                            wsc_send_cost.setText(previousText);
                            wsc_send_cost.addTextChangedListener(this);
                            wsc_send_cost.setSelection(previousText.length());
                            ToastShow.showToast(WscSettingActivity.this, "配送费用不超过1万", 1000);
                        }
                    }catch (NumberFormatException e){
                        ToastShow.showToast(WscSettingActivity.this,"配送金额格式不正确！",1000);
                    }
                }
            }
        });

        // Applies the same handling to the free-delivery threshold; its toasts reuse the
        // delivery-fee wording.
        wsc_nosend_cost.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                //1.限制输入9999.99
                if (s.toString().trim().length()<1){

                }else {
                    double minSendCost;
                    try {
                        minSendCost = Double.valueOf(s.toString().trim().replace(",", ""));
                        dealPoint(s.toString(),wsc_nosend_cost,this);

                        if (minSendCost > 9999.99) {
                            wsc_nosend_cost.removeTextChangedListener(this);
                            wsc_nosend_cost.setText(previousText);
                            wsc_nosend_cost.addTextChangedListener(this);
                            wsc_nosend_cost.setSelection(previousText.length());
                            ToastShow.showToast(WscSettingActivity.this, "配送费用不超过1万", 1000);
                        }
                    }catch (NumberFormatException e){
                        ToastShow.showToast(WscSettingActivity.this,"配送金额格式不正确！",1000);
                    }
                }
            }
        });
        // Passes the current hours and flag to the hours screen; its answer comes back under
        // request code 1005.
        wsc_bussiness_hours_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("start_time",start_time);
                intent.putExtra("end_time",end_time);
                intent.putExtra("workFlag",workFlag);
                intent.setClass(WscSettingActivity.this,WscSetBusinessHoursActivity.class);
                startActivityForResult(intent,1005);
            }
        });
    }

    /**
     * 监听输入框，保留2位小数
     */
    private void dealPoint(String str ,EditText et, TextWatcher watcher){
        int len =  str.length();

        // Counts the characters after the first "." and keeps only two when there are more.
        // "12.345" has length 6 with the point at index 2, so 6-2-1 = 3 > 2 and the text becomes
        // substring(0, 5) = "12.34". Text with no point, or with two or fewer decimals, is left
        // unchanged.
        if (str.contains(".") && (len-str.indexOf(".")-1)>2){
            String substr = str.substring(0,str.indexOf(".")+3);
            // Detaching the caller's watcher keeps setText from calling back into it; the cursor
            // is then placed at the end of the shortened text.
            et.removeTextChangedListener(watcher);
            et.setText(substr);
            et.addTextChangedListener(watcher);
            et.setSelection(substr.length());
        }
    }
    //初始化数据
    private void initData() {
        Intent intent = getIntent();
        if (intent  != null){
            // A missing extra gives -100, so saved settings load only for an explicit 0 or 1.
            // Otherwise the screen keeps its defaults with no shop type, and saving is refused
            // until a type is chosen.
            int shopType = intent.getIntExtra("shopType",-100);//微店类型
            if (shopType == 0 || shopType == 1){
                //加载微店信息
                loadWscShopInfo();
            }
        }
    }
    private void loadWscShopInfo() {
        LoadMircoShopRequest request =new LoadMircoShopRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        // The request is serialized to JSON with Gson and sent to the URL the request object
        // supplies; Engine.request delivers the reply to onSeccess.
        querySettingCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).querySetting(request.getUrl(),new Gson().toJson(request) );
        Engine.request(this,querySettingCall,new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // On success the screen is filled in; on failure the server's message is shown for
                // 2000 ms and the defaults stay.
                mmsResponse = (LoadMircoShopResponse) response.body();
               if (mmsResponse.isSuccess()){
                   setWscShopMsg();
               }else {
                   ToastShow.showToast(WscSettingActivity.this,mmsResponse.getMessage(),2000);
               }
            }
        });
    }

    private void setWscShopMsg() {
        emsFlag = mmsResponse.getEmsFlag();
        sendRange = mmsResponse.getSendArea();
        wscShopType =   mmsResponse.getOrgType();
        // Hours are applied first, from the same response, before the rest of the screen is filled
        // in.
        initBusinessHours();

        // Type 1 also shows the notice row and applies the district settings; any other type hides
        // the notice row. Both branches show the community block.
        if (wscShopType ==1){//旗舰店
            wsc_community_ll.setVisibility(View.VISIBLE);
            qijian_notice_rl.setVisibility(View.VISIBLE);
            setQijianSettings(mmsResponse);
        }else{//社区店
            wsc_community_ll.setVisibility(View.VISIBLE);
            qijian_notice_rl.setVisibility(View.GONE);
        }
        // Zero means off and any other number means on, for both the self-pickup flag and the
        // home-delivery flag.
        custTake = mmsResponse.getCustTake()==0?false:true;
        if (custTake){
            wsc_selftake_switch.setChecked(true);
        }else {
            wsc_selftake_switch.setChecked(false);
        }
        sendType = mmsResponse.getSendType()==0?false:true;
        if (sendType){
            wsc_send_to_home_switch.setChecked(true);
            send_home_ll.setVisibility(View.VISIBLE);
        }else {
            wsc_send_to_home_switch.setChecked(false);
            send_home_ll.setVisibility(View.GONE);
        }

        // Only 0 maps to the 社区店 text; every other org type, including 1, shows 旗舰店.
        wsc_type.setText(wscShopType == 0?"社区店":"旗舰店");
        wsc_send_range.setText(mmsResponse.getSendArea()+"m");
        wsc_name.setText(mmsResponse.getEname());
        // Setting these texts runs the TextWatchers above, so loaded amounts pass through the same
        // two-decimal cut and 9999.99 cap.
        wsc_send_min_needed.setText(FormatUtil.formatNum(mmsResponse.getSendValue()));
        wsc_send_cost.setText(FormatUtil.formatNum(mmsResponse.getSendMoney()));
        // A free-delivery value of zero or less leaves the field empty, and validateParams later
        // reads empty text as 0.
        wsc_nosend_cost.setText(mmsResponse.getFreeValue()>0?FormatUtil.formatNum( mmsResponse.getFreeValue()):"");
        // Labels are converted and appended to labelDtos before showLabel joins them.
        tranlateLabel();
        showLabel();
    }

    /**
     * 设置营业时间
     */
    private void initBusinessHours() {
        workFlag = mmsResponse.getWorkFlag();

        // A null or empty time from the server falls back to "00:00" or "23:59", the same defaults
        // the fields start with.
        start_time =mmsResponse.getWorkBdate();
        if (start_time == null || start_time.equals("")){
            start_time = "00:00";
        }

        end_time =mmsResponse.getWorkEdate();
        if (end_time == null || end_time.equals("")){
            end_time = "23:59";
        }

        showWorkHours(workFlag);
    }

    private void setQijianSettings(LoadMircoShopResponse response) {

        // An emsFlag of 0 hides the district list and its image, and 1 shows them through
        // setDistricts; any other value leaves both views as they are.
        if (response.getEmsFlag() == 0){//没有配送区域
            send_msg.setText("请在电脑版中进行设置");
            send_districts.setVisibility(View.GONE);
            img_under_districts.setVisibility(View.GONE);
        }else if(response.getEmsFlag() ==1){
            setDistricts(response.getAreaList());
        }
    }

    private void setDistricts(List<LoadMircoShopResponse.WscOrgAreaBean> dis ) {
        send_msg.setText("请在电脑版中进行修改");
        send_districts.setVisibility(View.VISIBLE);
        img_under_districts.setVisibility(View.VISIBLE);
        // The loaded area list is kept as the image's tag. saveWscSetting reads it back and
        // converts it, so a screen where this never ran sends an empty area list.
        img_under_districts.setTag(mmsResponse.getAreaList());
        String dises ="";
        // A null or empty list shows "无". Otherwise the names follow the "配送区域：" prefix, joined by
        // commas with none after the last: areas A and B give "配送区域：A,B".
        if (dis == null || dis.size() ==0){
            dises = "无";
        }else {
            dises ="配送区域：";
            for (int i = 0; i< dis.size()-1;i++){
                dises +=dis.get(i).getAreaName()+",";
            }
            dises += dis.get(dis.size()-1).getAreaName();
        }
        send_districts.setText(dises);
    }

    private void showLabel() {
        String label = "";
        // Joins the category names with "/": names A, B and C give "A/B/C", and an empty list
        // clears the label.
        for (int i=0;i<labelDtos.size();i++){
            if (i==labelDtos.size()-1){
                label +=labelDtos.get(i).getCatName() ;
            }else {
                label +=labelDtos.get(i).getCatName() +"/";
            }
        }
        wsc_label.setText(label);
    }

    /**
     * 标签翻译，由于返回数据与传递数据不是同一个格式
     */
    private void tranlateLabel() {
        // Copies each response item's id and name into the DTO type that the label picker and
        // request builder use. It appends rather than replaces, adding to whatever labelDtos
        // already holds.
        for (int i = 0; i< mmsResponse.getItems().size();i++){
            WscShopLabelDto dto = new WscShopLabelDto();
            dto.setCatId(mmsResponse.getItems().get(i).getCatId());
            dto.setCatName(mmsResponse.getItems().get(i).getCatName());
            labelDtos.add(dto);
        }
    }

    private void chooseShopType() {
        Intent intent = new Intent(WscSettingActivity.this, WscChooseShopTypeActivity.class);
        // The current type, -1 when none is known, goes to the picker; its answer comes back under
        // request code 1001.
        intent.putExtra("shopType",wscShopType);
        startActivityForResult(intent,1001);
    }

    private void chooseShopLabel() {
        Intent intent = new Intent(WscSettingActivity.this, WscChooseLabelActivity.class);
        // The picker's result under 1003 replaces the whole selection.
        intent.putExtra("shopLabels",(Serializable)labelDtos);
        startActivityForResult(intent,1003);
    }

    private void setSendRange() {
        Intent intent = new Intent(WscSettingActivity.this, WscChooseSendRangeActivity.class);
        // The range picker's answer comes back under request code 1002.
        intent.putExtra("sendRange",sendRange);
        startActivityForResult(intent,1002);
    }

    /**
     * 保存设置
     */
    private void saveWscSetting() {
        // validateParams is the only code that stores the parsed amounts as Double tags on the
        // three inputs, and the casts below read those tags, so it must pass first.
        if (validateParams()){
            ModifyMircoShopRequest mmsRequest = new ModifyMircoShopRequest();
            mmsRequest.setEid(Session.getInstance().getUser().getEid());
            mmsRequest.setUserId(Session.getInstance().getUser().getUserId());
            // Checkbox states are read at save time and sent as 1 or 0.
            mmsRequest.setCustTake(wsc_selftake_switch.isChecked()?1:0);
            mmsRequest.setEname(wsc_name.getText().toString());
            mmsRequest.setOrgType(wscShopType);
            mmsRequest.setSendArea(sendRange);
            mmsRequest.setWorkBdate(start_time);
            mmsRequest.setWorkEdate(end_time);
            double sendMoney = (double)wsc_send_cost.getTag();
            mmsRequest.setSendMoney(sendMoney);
            // -1 means no settings were loaded; in that case setEmsFlag is not called.
            if (emsFlag !=-1) {
                mmsRequest.setEmsFlag(emsFlag);
            }
            // This is null when setDistricts never ran, and translateDistrict turns that into an
            // empty list.
            List<LoadMircoShopResponse.WscOrgAreaBean> dis = (List<LoadMircoShopResponse.WscOrgAreaBean>) img_under_districts.getTag();
            mmsRequest.setAreaList(translateDistrict(dis));
            mmsRequest.setSendType(wsc_send_to_home_switch.isChecked() ==true?1:0);
            double sendValue = (double)wsc_send_min_needed.getTag();
            mmsRequest.setSendValue(sendValue);
            double noSendValue = (double)wsc_nosend_cost.getTag();
            mmsRequest.setFreeValue(noSendValue);
            // Only the category ids are sent for the labels.
            mmsRequest.setItems(getReqItems());
            mmsRequest.setWorkFlag(workFlag);
            modifySettingCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                    .modifySetting(mmsRequest.getUrl(), new Gson().toJson(mmsRequest));
            // On success the screen shows a toast and closes; on failure it stays open and shows
            // the server's message.
            Engine.request(this, modifySettingCall, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    if (baseResponse.isSuccess()){
                        ToastShow.showToast(WscSettingActivity.this,"保存微店设置成功！",1000);
                        finish();
                    }else {
                        ToastShow.showToast(WscSettingActivity.this,baseResponse.getMessage(),1000);
                    }
                }
            });
        }
    }
    /**
     * 检验数据是否有效
     */
    private boolean validateParams() {
        // Checks run in order and stop at the first failure with a toast.
        if (wscShopType == -1) {
            ToastShow.showToast(this, "请设置微店类型！", 1000);
            return false;
        }
        try {
            // Each amount has its commas removed, treats empty text as "0" and stores the parsed
            // double as the view's tag; "1,234.5" gives 1234.5.
            String sendCost = wsc_send_cost.getText().toString().replace(",","");
            if(sendCost.equals("")){
                sendCost = "0";
            }
            double sendMoney = Double.valueOf(sendCost);
            wsc_send_cost.setTag(sendMoney);
        }catch (NumberFormatException e){
            ToastShow.showToast(this,"配送金额格式不正确！",1000);
            return false;
        }
        try {
            String noSendCost = wsc_nosend_cost.getText().toString().replace(",","");
            if(noSendCost.equals("")){
                noSendCost = "0";
            }
            double noSendMoney = Double.valueOf(noSendCost);
            wsc_nosend_cost.setTag(noSendMoney);
        }catch (NumberFormatException e){
            ToastShow.showToast(this,"免金额格式不正确！",1000);
            return false;
        }
        try {
            String minSendCost = wsc_send_min_needed.getText().toString().replace(",","");
            if(minSendCost.equals("")){
                minSendCost = "0";
            }
            double sendValue = Double.valueOf(minSendCost);
            wsc_send_min_needed.setTag(sendValue);
        }catch (NumberFormatException e){
            ToastShow.showToast(this,"起送金额格式不正确！",1000);
            return false;
        }
        //营业开始时间不能大于结束时间
        String[] start  = start_time.split(":");
        // Times become minutes from midnight: "09:30" gives 570 and "18:00" gives 1080, which
        // passes. Equal times, such as both "12:00", are rejected, as is an end before the start.
        int start_mins = Integer.valueOf(start[0]) * 60 + Integer.valueOf(start[1]);
        String[] end  = end_time.split(":");
        int end_mins = Integer.valueOf(end[0]) * 60 + Integer.valueOf(end[1]);
        if(start_mins>=end_mins){
            ToastShow.showToast(this, "营业结束时间不能小于开始时间！", 1000);
            return false;
        }
        return true;
    }

    /**
     * 类型转换，因为请求的参数和响应数据是两个对象
     */
    private List<ModifyMircoShopRequest.WscOrgAreaBean> translateDistrict(List<LoadMircoShopResponse.WscOrgAreaBean> dis) {
        // Maps each loaded area's id and money into the request's area type; null or empty input
        // gives an empty list, never null.
        List<ModifyMircoShopRequest.WscOrgAreaBean> dises = new ArrayList<>();
        if (dis != null && dis.size() != 0){
            for (int i =0 ;i<dis.size(); i++){
                ModifyMircoShopRequest.WscOrgAreaBean dto = new ModifyMircoShopRequest.WscOrgAreaBean();
                dto.setAreaId(dis.get(i).getAreaId());
                dto.setMoney(dis.get(i).getMoney());
                dises.add(dto);
            }
        }
        return dises;
    }

    private List<ModifyMircoShopRequest.WscOrgCateReqBean> getReqItems() {
        // Builds one request item per selected label, in selection order, carrying only its id.
        List<ModifyMircoShopRequest.WscOrgCateReqBean> items = new ArrayList<>();
        for (int i = 0;i<labelDtos.size();i++){
            ModifyMircoShopRequest.WscOrgCateReqBean reqDto = new ModifyMircoShopRequest.WscOrgCateReqBean();
            reqDto.setCatId(labelDtos.get(i).getCatId());
            items.add(reqDto);
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
       // Only the presence of data is checked, not the result code, so a child that returns no
       // intent changes nothing.
       if (data != null) {
           switch (requestCode){
               case 1001:
                   // The previous type is kept if the extra is missing. Values other than 0 or 1
                   // change the field but not the displayed type.
                   wscShopType = data.getIntExtra("shopType",wscShopType);
                   if (wscShopType ==1){
                       wsc_type.setText("旗舰店");
                       wsc_community_ll.setVisibility(View.VISIBLE);
                       qijian_notice_rl.setVisibility(View.VISIBLE);
                   }else if(wscShopType ==0){
                       wsc_type.setText("社区店");
                       wsc_community_ll.setVisibility(View.VISIBLE);
                       qijian_notice_rl.setVisibility(View.GONE);
                   }
                   break;
               case 1002:
                   // sendRange is a double, so a range of 500 appears as "500.0m".
                   sendRange = data.getDoubleExtra("sendRange",sendRange);
                   wsc_send_range.setText(sendRange+"m");
                   break;
               case 1003:
                   // Clearing first makes the picker's list replace the old selection instead of
                   // extending it.
                   labelDtos.clear();
                   List<WscShopLabelDto> labels = (List<WscShopLabelDto>) data.getSerializableExtra("shopLabels");
                   labelDtos .addAll(labels);
                   showLabel();
                   break;
               case 1005:
                   // A missing workFlag becomes 0, the 24-hour mode. The returned times replace
                   // the current ones even in that mode, and validateParams checks them on save.
                   workFlag = data.getIntExtra("workFlag",0);
                   start_time = data.getStringExtra("start_time");
                   end_time = data.getStringExtra("end_time");
                   showWorkHours(workFlag);
               default:
                   break;
           }
           super.onActivityResult(requestCode, responseCode, data);
       }
    }

    /**
     * 修改工作时间时作显示
     */
    private void showWorkHours(int workFlag) {
        // Flag 1 shows both times and the separator. Any other value shows the 24-hour text in the
        // start view and hides the separator and end view with INVISIBLE, which keeps their layout
        // space.
        if (workFlag ==1){
            wsc_bussiness_hours_start.setText(start_time);
            wsc_bussiness_hours_end.setText(end_time);
            wsc_bussiness_hours_end.setVisibility(View.VISIBLE);
            wsc_bussiness_hours_to.setVisibility(View.VISIBLE);
        }else{
            wsc_bussiness_hours_start.setText("24小时营业");
            wsc_bussiness_hours_end.setVisibility(View.INVISIBLE);
            wsc_bussiness_hours_to.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
