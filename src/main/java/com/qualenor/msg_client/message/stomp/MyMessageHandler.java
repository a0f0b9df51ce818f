/*
 * Receives STOMP messages and parses each JSON payload into a MessageInfo. If the user's stored
 * settings allow the topic, it saves the message to the local database and broadcasts it to the
 * app with that user's unread count. Received and stored counts are written to the msg_num
 * preferences under num and num_record, which the constructor resets to -1. Messages with
 * malformed JSON or a malformed consumerId are dropped without being stored or broadcast.
 */
package com.qualenor.msg_client.message.stomp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import com.torvodor.stomp.client.handler.MessageHandler;
import com.torvodor.stomp.client.message.ErrorMessage;
import com.torvodor.stomp.client.message.StompMessage;
import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.config.MessageConfig;
import com.qualenor.msg_client.message.service.LogWriter;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageHandler implements MessageHandler {

	/**
	 * recordMessage creates a fresh service for each stored message, and BroadcastMessage reuses
	 * it, creating one only when none exists yet.
	 */
	private MessageService _ms;

	private Context context;

	SharedPreferences prefrence;
	/**
	 * Reused for every broadcast. BroadcastMessage clears it first, so no extra from an earlier
	 * message remains.
	 */
	Bundle mBundle = new Bundle();

	/**
	 * Per-handler counters that are never read back from preferences, so a new handler counts from
	 * zero.
	 */
	private int received_msg_num = 0;
	private int stored_msg_num = 0;

	public MyMessageHandler(Context context) {

		this.context = context;
		prefrence = context.getSharedPreferences("msg_num",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefrence.edit();
		// -1 marks that nothing has been counted since this handler was created; the first message
		// sets num to 1.
		editor.putInt("num", -1);
		editor.putInt("num_record", -1);
		editor.commit();
		System.out.println("初始化num=" + prefrence.getInt("num", 3)
				+ "   初始化num_record=" + prefrence.getInt("num_record", 3));
	}

	@Override
	public void onStompMessage(StompMessage message) {
		// Counted before parsing, so num includes messages later dropped as malformed or filtered
		// out.
		received_msg_num++;
		System.out.println("收到的消息条数=" + received_msg_num);
		SharedPreferences.Editor editor = prefrence.edit();
		editor.putInt("num", received_msg_num);
		editor.commit();

		disposeMessage(message.getContent(), context);
	}

	@Override
	public void onErrorMessage(ErrorMessage message) {

	}

	private void disposeMessage(String content, Context context) {
		System.out.println("消息的内容=" + content);
		MessageInfo info = new MessageInfo();
		try {
			JSONObject object = new JSONObject(content);
			// getString and getInt throw JSONException for a missing key, so every field read here
			// is required, including the discarded appNo and msgSource.
			JSONObject data = object.getJSONObject("data");
			data.getString("appNo");
			String msgTitle = data.getString("msgTitle");
			data.getString("msgSource");
			String topicId = data.getString("topicId");
			int msgId = data.getInt("msgId");
			String msgData = data.getString("msgData");
			String consumerId = data.getString("consumerId");

			info.setRef_id(msgId);
			info.setTitle(msgTitle);
			// msgData is itself a JSON string. A leading U+FEFF is stripped before parsing, and
			// its optime field becomes the creation time.
			JSONObject jsonObject = new JSONObject(JSONTokener(msgData));
			String createTime = jsonObject.getString("optime");
			info.setCreate_time(createTime);
			// consumerId 形如 "前缀:名称@用户"，转换为 "用户@名称"
			String consumerParts[] = consumerId.split(":");
			// Parts beyond the second are ignored. An id missing either separator returns early
			// and is neither stored nor broadcast.
			if (consumerParts.length < 2) {
				return;
			}
			String userParts[] = consumerParts[1].split("@");
			if (userParts.length < 2) {
				return;
			}
			String mUser = userParts[1] + "@" + userParts[0];
			info.setmUser(mUser);
			info.setTopic_id(topicId);
			info.setMsg_data(msgData);
			info.setStatus(0);

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// Runs outside the try, so only fully parsed messages reach the filter. A failed insert is
		// still broadcast.
		if (isRecordMessage(context, info.getTopic_id(), info.getmUser())) {
			recordMessage(info, context);
			BroadcastMessage(context, info.getTitle(), 0, info.getmUser(), info);
		}

	}

	private void recordMessage(MessageInfo info, Context context) {

		// stored_msg_num rises only when the insert reports success.
		_ms = new MessageService(context);
		boolean result = _ms.insertMessageInfo(info);
		if (result) {
			stored_msg_num++;
		}
		System.out.println("保存的消息条数=" + stored_msg_num);
		SharedPreferences.Editor editor = prefrence.edit();
		editor.putInt("num_record", stored_msg_num);
		editor.commit();

	}

	private void BroadcastMessage(Context context, String msg, int msgNum,
			String mUser, MessageInfo info) {

		if (_ms == null) {
			_ms = new MessageService(context);
		}
		// The value broadcast as msgNum is the unread count read here for mUser, whatever value
		// was passed in.
		msgNum = _ms.getUnreadMessageInfoCount(mUser);
		mBundle.clear();
		mBundle.putString("msg", msg);
		mBundle.putInt("msgNum", msgNum);
		mBundle.putSerializable("info", info);
		// The action is the app's package name plus ".MSG", so each host app gets its own action.
		Intent mIntent = new Intent(context.getPackageName() + ".MSG");
		// Addressed to this app, so its manifest receiver gets it (implicit broadcasts reach none).
		mIntent.setPackage(context.getPackageName());
		mIntent.putExtras(mBundle);
		context.sendBroadcast(mIntent);
	}

	private boolean isRecordMessage(Context context, String topic_id,
			String muser) {
		// With no settings row for the user, record stays true and the message is kept.
		boolean record = true;
		System.out.println("------------mUser=" + muser);

		MsgSettingService _mss = new MsgSettingService(context);

		MsgSettingInfo info = _mss.findMsgSettingByUser(muser);

		if (info == null) {
			System.out.println("获取消息设置失败！");
		} else {
			// 主题为系统消息，判断是否为系统消息
			if (MessageConfig.isSystemMsg(topic_id)) {
				System.out.println("获取到系统消息！");
				// The kind is chosen system first, then notice, then business. Each kind needs its
				// switch equal to 1 and its topic subscribed; any other switch value rejects it.
				if (info.getRecsystem() == 1) {
					System.out.println("保存系统消息！");
					record = topicIdExsits(topic_id);
				} else {

					System.out.println("不保存系统消息！");
					record = false;
				}
			}
			// 主题为通知消息，判断是否为通知消息
			else if (MessageConfig.isNoticeMsg(topic_id)) {

				if (info.getRecnotice() == 1) {
					record = topicIdExsits(topic_id);
				} else {
					record = false;
				}
			}
			// 其余是订单消息，判断是否要接收订单消息
			else {
				if (info.getRecbussiness() == 1) {
					record = topicIdExsits(topic_id);
				} else {
					record = false;
				}
			}
			// The master switch overrides every per-kind result. For example, a subscribed system
			// topic with recsystem 1 but recmsg 0 is not stored.
			if (info.getRecmsg() == 0) {
				record = false;
			}
			System.out.println("是否保存消息=" + record);
		}
		return record;
	}

	private boolean topicIdExsits(String topic_id) {
		boolean exists = false;
		// While no topic list is loaded, every topic counts as unsubscribed, so nothing that
		// reaches this check is stored.
		if (MessageConfig.topicIds != null) {
			for (String id : MessageConfig.topicIds) {

				if (topic_id.equals(id)) {
					exists = true;
					break;
				}
			}
		} else {
			exists = false;
		}

		return exists;
	}

	/**
	 * 去除JSONParse前后编码
	 * 
	 * @param in
	 * @return
	 */
	public static String JSONTokener(String in) {
		// Only one leading U+FEFF is removed, and null is returned unchanged.
		if (in != null && in.startsWith("\uFEFF")) {
			in = in.substring(1);
		}
		return in;
	}

	private void writeLog(String msg) {
		// 保存日志文件在SD卡
		String path = Environment.getExternalStorageDirectory() + File.separator
				+ "messageClientUncellection.txt";
		File logf = new File(path);
		try {
			LogWriter mLogWriter = LogWriter.open(logf.getAbsolutePath());
			mLogWriter.print(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
