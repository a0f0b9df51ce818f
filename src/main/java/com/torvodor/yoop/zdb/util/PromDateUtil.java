/*
 * Works out where a promotion stands relative to a server time and builds a countdown for it.
 * Every time is a "yyyy-MM-dd HH:mm:ss" string that each method parses again. The server time
 * either comes in directly or is rebuilt from the device clock minus an offset that getDifferTime
 * measures, so one instance can measure the offset and a later one can reuse it. getTimer drives
 * the rest: getPromState picks the phase, then toDays, toSeconds and secondToTime fill the bean. A
 * parse failure only prints a stack trace and leaves a null Date, so the next getTime call throws
 * NullPointerException.
 */
package com.torvodor.yoop.zdb.util;

import com.torvodor.yoop.zdb.model.PromDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PromDateUtil {
	/**
	 * All phase and countdown arithmetic is measured against this value, not against the device
	 * clock.
	 */
	private String _serverTime; // 当前时间点
	private String _bdate; // 开始时间
	private String _edate; // 结束时间

	/**
	 * 构造器
	 * 
	 * @param serverTime
	 *            当前时间点
	 * @param bdate
	 *            促销开始时间
	 * @param edate
	 *            促销结束时间
	 */
	public PromDateUtil(String serverTime, String bdate, String edate) {
		_serverTime = serverTime;
		_bdate = bdate;
		_edate = edate;
	}

	/**
	 * 构造器
	 * 
	 * @param differTime
	 *            客户端与服务器的时间差
	 * @param bdate
	 *            促销开始时间
	 * @param edate
	 *            促销结束时间
	 */
	public PromDateUtil(long differTime, String bdate, String edate) {
		// Formatting and then reparsing drops the milliseconds, so the device time is in whole
		// seconds like the strings it is compared with.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nDate = sdf.format(new Date());// 当前时间
		long nTime = 0, l_time;
		try {
			nTime = (sdf.parse(nDate)).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Undoes the offset measured by getDifferTime: with the device at 10:00:05 and differTime
		// 5000, the server time becomes 10:00:00.
		l_time = nTime - differTime;
		_serverTime = sdf.format(new Date(l_time));
		_bdate = bdate;
		_edate = edate;
	}

	/**
	 * 构造器
	 * 
	 * @param serverTime
	 *            当前时间点
	 */
	public PromDateUtil(String serverTime) {
		// Leaves both promotion bounds null, so getDifferTime is the only method that works on an
		// instance built this way; getPromState and getTimer would throw on the null bounds.
		_serverTime = serverTime;
	}

	/**
	 * 获取客户端与服务器的时间差
	 * 
	 * @return
	 */
	public long getDifferTime() {
		// The device time is formatted and reparsed so both sides are whole seconds.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nDate = sDateFormat.format(new Date());// 当前时间
		long serverTime = 0, nTime = 0;
		try {
			nTime = (sDateFormat.parse(nDate)).getTime();
			serverTime = sDateFormat.parse(_serverTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Positive when the device runs ahead of the server: device 10:00:05 against server
		// 10:00:00 gives 5000 ms, which is the value the long constructor expects.
		return nTime - serverTime;
	}

	/**
	 * 获取当前时间点的促销活动状态
	 * 
	 * @return 0：促销未开始；1：促销开始；2：促销结束
	 */
	public int getPromState() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date sTime = null, bTime = null, eTime = null;
		try {
			sTime = sdf.parse(_serverTime);// 传入的服务器时间
			bTime = sdf.parse(_bdate);// 促销的开始时间
			eTime = sdf.parse(_edate);// 促销的结束时间
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int state;
		// Both tests are strict, so a server time equal to the start still counts as not started
		// (0), and one equal to the end still counts as running (1).
		if (sTime.getTime() > bTime.getTime()) {// 当前时间点在活动开始时间之后
			if (sTime.getTime() > eTime.getTime()) {// 当前时间点在活动结束时间之后
				state = 2;
			} else {// 当前时间点在活动结束时间之前
				state = 1;
			}
		} else {
			state = 0;
		}
		return state;
	}

	/**
	 * 返回促销倒计时
	 * 
	 * @return
	 */
	public PromDateBean getTimer() {
		// When the promotion has ended (state 2) the day and time fields are never set, because
		// only states 0 and 1 fill them.
		PromDateBean pdb = new PromDateBean();
		int state = getPromState();
		pdb.setState(state);
		int day;
		// Before the start the countdown targets the start time; while running it targets the end.
		// Types 1 and 3 carry whole days only, while types 2 and 4 add hours, minutes and seconds
		// once less than a full day remains.
		if (state == 0) {
			day = this.toDays(_bdate, _serverTime);
			// Days are truncated, so 1 day 23 hours still shows 1 and 0 means under 24 hours. For
			// example, 7510 seconds left becomes 2 h 5 min 10 s.
			if (day == 0) {
				pdb.setTimerType(2);
				pdb.setDay(day);
				int second = this.toSeconds(_bdate, _serverTime);
				int[] timeArr = this.secondToTime(second);
				if (timeArr != null && timeArr.length == 3) {
					pdb.setHour(timeArr[0]);
					pdb.setMinute(timeArr[1]);
					pdb.setSecond(timeArr[2]);
				}
			} else {
				pdb.setTimerType(1);
				pdb.setDay(day);
			}
		} else if (state == 1) {
			// Same split as above, counting down to the end instead of the start.
			day = this.toDays(_edate, _serverTime);
			if (day == 0) {
				pdb.setTimerType(4);
				pdb.setDay(day);
				int second = this.toSeconds(_edate, _serverTime);
				int[] timeArr = this.secondToTime(second);
				if (timeArr != null && timeArr.length == 3) {
					pdb.setHour(timeArr[0]);
					pdb.setMinute(timeArr[1]);
					pdb.setSecond(timeArr[2]);
				}
			} else {
				pdb.setTimerType(3);
				pdb.setDay(day);
			}
		}
		return pdb;
	}

	/**
	 * 将指定的时间转成天数
	 * 
	 * @param time
	 * @param serverTime
	 * @return
	 */
	private int toDays(String time, String serverTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date Time = null, sTime = null;
		try {
			Time = sdf.parse(time);
			sTime = sdf.parse(serverTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The division truncates toward zero, so 47 hours gives 1, and a time at or before
		// serverTime gives zero or a negative count. The divisor 86,400,000 fits in an int.
		int days = (int) ((Time.getTime() - sTime.getTime()) / (1000 * 60 * 60 * 24));
		return days;
	}

	/**
	 * 将指定的时间转成小时
	 * 
	 * @param time
	 * @param serverTime
	 * @return
	 */
	private int toHours(String time, String serverTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date Time = null, sTime = null;
		try {
			Time = sdf.parse(time);
			sTime = sdf.parse(serverTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Truncates to whole hours, so 90 minutes gives 1.
		int hour = (int) ((Time.getTime() - sTime.getTime()) / (1000 * 60 * 60));
		return hour;
	}

	/**
	 * 将指定的时间转成分钟
	 * 
	 * @param time
	 * @param serverTime
	 * @return
	 */
	private int toMinutes(String time, String serverTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date Time = null, sTime = null;
		try {
			Time = sdf.parse(time);
			sTime = sdf.parse(serverTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Truncates to whole minutes, so 150 seconds gives 2.
		int minute = (int) ((Time.getTime() - sTime.getTime()) / (1000 * 60));
		return minute;
	}

	/**
	 * 将指定的时间转成秒
	 * 
	 * @param time
	 * @param serverTime
	 * @return
	 */
	private int toSeconds(String time, String serverTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date Time = null, sTime = null;
		try {
			Time = sdf.parse(time);
			sTime = sdf.parse(serverTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Truncates to whole seconds; the int cast holds differences of up to about 68 years.
		int second = (int) ((Time.getTime() - sTime.getTime()) / 1000);
		return second;
	}

	/**
	 * 秒转换为小时、分钟、秒
	 * 
	 * @param second
	 * @return
	 */
	private int[] secondToTime(int second) {
		// Always returns three entries in hour, minute, second order; zero or negative input
		// leaves all three at 0.
		int h = 0, m = 0, s = 0;
		int[] time = new int[3];
		if (second > 0) {
			// For example, 3725 seconds leaves a remainder of 125, giving h = 1, m = 2, s = 5.
			int tempTime = (second % (3600));// 取余小时
			if (second >= 3600) {// 1小时以上
				h = second / 3600;// 获取小时数
				if (tempTime != 0) {
					if (tempTime >= 60) {// 1分钟以上
						m = tempTime / 60;
						if ((tempTime % 60) != 0) {
							s = tempTime % 60;
						}
					} else {
						s = tempTime;
					}
				}
			} else {// 小于1小时
				// Under an hour, 125 seconds gives m = 2 and s = 5.
				m = second / 60;
				if (second % 60 != 0) {
					s = second % 60;
				}
			}
		}
		time[0] = h;
		time[1] = m;
		time[2] = s;
		return time;
	}
}
