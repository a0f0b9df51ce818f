/*
 * Maps a pay-type code to its display label; code 1 and unknown codes yield an empty string.
 */
package com.torvodor.yoop.zdb.util.business;

/**
 * 参数处理工具类
 * 
 */
public class ParaUtil {


	public static String getPayTypeName(Integer item) {
		String str="";
		// Unboxing a null item throws NullPointerException.
		switch (item) {
			case 0:
				str="不支持在线支付";
				break;
			case 1:
				str="";
				break;
			case 2:
				str="审核后支付";
				break;
			case 3:
				str="收货确认后支付";
				break;
			default:
				break;
		}
		return str;
	}
}
