/*
 * Shows a success screen whose header title, message text and navigation all depend on the static
 * fratype, which a caller must set before this fragment's view is created. Because fratype is
 * static, every instance shares it, and it is read again on each click and key press, so changing
 * it later changes how an already shown screen behaves. The header return icon and the main button
 * both send a turn-fragment command through Operation into HomeActivity's main content container.
 * The back key either returns to a fragment named by string or goes home.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;

/**
 * 操作成功和注册成功各种fragment 
 */
public class SucceedFragment extends BaseFragment
{
	public static String TAG =  "SucceedFragment";
	
	@ViewInject(R.id.header_img_return)ImageView header_img_return;
	@ViewInject(R.id.frm_succeed_button)TextView frm_succeed_button;
	@ViewInject(R.id.header_tv_return)TextView header_tv_return;
	@ViewInject(R.id.frm_succeed_text)TextView frm_succeed_text;
	
	@ViewInject(R.id.frm_eid_text)TextView frm_eid_text;
	
	/**
	 * Expected values are 1 to 5. Any other value leaves the header untouched and the message as
	 * the layout defines it. The return icon and button then fall into their else branches, and
	 * the back key does nothing while still being consumed.
	 */
	public static int fratype = 0;
	
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    { 
       View view = inflater.inflate(R.layout.frm_succeed, container, false);
       // Returning true consumes every touch on the root view, so taps on empty areas stop here
       // and do not reach views lying beneath this fragment.
       view.setOnTouchListener(new View.OnTouchListener() 
       {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
       // Injection must come before any use of the annotated fields, which stay null until then.
       ViewUtils.inject(this, view);
       
       // The enterprise id line is hidden for every type and shown again only in the registration
       // branch (type 4).
       frm_eid_text.setVisibility(View.GONE);
       
       if(fratype == 1)//修改密码
       {
    	   Base.getInstance().initHeadView(this, view, "修改密码", true, true, null, null);
           frm_succeed_text.setText("恭喜您，重置密码成功！");
       }
       else if(fratype == 2)//修改门店信息
       {
    	   Base.getInstance().initHeadView(this, view, "修改门店信息", true, true, null, null);
           frm_succeed_text.setText("恭喜您，修改门店信息成功！");
       }
       else if(fratype == 3)//修改手机号
       {
    	   Base.getInstance().initHeadView(this, view, "修改手机号", true, true, null, null);
           frm_succeed_text.setText("恭喜您，修改手机号成功！");
       }
       else if(fratype == 4)//注册
       {
    	   Base.getInstance().initHeadView(this, view, "注册", true, true, null, null);
           // Reads the id from the registration info HomeActivity holds, so the registration info
           // and its store must already be set when type 4 is shown.
           int eid = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getEid();
           frm_eid_text.setVisibility(View.VISIBLE);
           frm_eid_text.setText("企业id是："+eid);
           frm_succeed_text.setText("恭喜您，门店注册成功！");
       }
       else if(fratype == 5)//找回密码
       {
    	   Base.getInstance().initHeadView(this, view, "找回密码", true, true, null, null);
           frm_succeed_text.setText("恭喜您，重置密码成功！");
       }
       
       // Types 4 and 5 return to HomeGeneralFragment and every other type returns to
       // HomePersonalFragment.
       header_img_return.setOnClickListener(new View.OnClickListener() 
      {
		@Override
		public void onClick(View v)
		{
			  if(fratype == 4)//注册
              {
            	  Command cmd = new Command(0);
     			  cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomeGeneralFragment";
     		      // The handler parameters, target activity and main content container, are set
     		      // before each command is sent; every branch keeps this order.
     		      Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
     		      Operation.getInstance().sendTurnFragmentCmd(cmd);
    		   }
             else if(fratype == 5)//找回密码
             {
            	  Command cmd = new Command(0);
    			  cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomeGeneralFragment";
    		      Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
    		      Operation.getInstance().sendTurnFragmentCmd(cmd);
             }
              else
              {
		 		   Command cmd = new Command(0);
				   cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomePersonalFragment";
			       Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
			       Operation.getInstance().sendTurnFragmentCmd(cmd);
              }
	    }
	  });
       
       // Type 4 and the default case both open HomePersonalFragment and then switch the bottom bar
       // to page 4. Type 5 opens HomeGeneralFragment without changing the page.
       frm_succeed_button.setOnClickListener(new View.OnClickListener() 
       {
		@Override
		public void onClick(View v)
		{
              if(fratype == 4)//注册
              {
     		   Command cmd = new Command(0);
     		   cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomePersonalFragment";
     	       Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
     	       Operation.getInstance().sendTurnFragmentCmd(cmd);
    		   // gotoPage runs after the command is sent, so the bottom bar selection follows the
    		   // fragment switch.
    		   HomeActivity.getInstance_2().gotoPage(4,R.id.frm_bbtm_tv_txt4);
              }
              else if(fratype == 5)//找回密码
              {
           	   Command cmd = new Command(0);
   			   cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomeGeneralFragment";
   		       Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
   		       Operation.getInstance().sendTurnFragmentCmd(cmd);
              }
              else
              {
		 		   Command cmd = new Command(0);
				   cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.HomePersonalFragment";
			       Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
			       Operation.getInstance().sendTurnFragmentCmd(cmd);
			       HomeActivity.getInstance_2().gotoPage(4,R.id.frm_bbtm_tv_txt4);
              }
         }
       });
       
       return view;
    }
    
    @Override
    public void onResume()
    {
	    super.onResume();
    	// Registering on each resume lets HomeActivity treat this instance as the current fragment
    	// after returning from another screen.
    	HomeActivity.getInstance_2().setCurrentFragment(this);
    }
    
	/**
	 * This overrides BaseFragment's onKeyDown, since a platform Fragment receives no key events by
	 * itself.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			if(fratype == 1)
			{
				// goBack is given the name of the fragment that led here, matched by fratype;
				// registration (type 4) goes home instead.
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "MyChangePasswordFragment");
            }
			else if(fratype == 2)
			{
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "MyChangeShopInfoFragment");
            }
			else if(fratype == 3)
			{
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "MyChangepPonenumberFragment");
            }
			else if(fratype == 4)
			{
				Base.getInstance().goHome(HomeActivity.getInstance_2());
            }
			else if(fratype == 5)
			{
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "LoginFragment");
            }
        }
	   // True is returned for every key code, not only back, so no key press passes on from this
	   // fragment.
	   return true;
	}
}
