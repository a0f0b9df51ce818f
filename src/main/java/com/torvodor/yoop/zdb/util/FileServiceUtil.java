/*
 * Helpers for image upload, image URLs and the lookup of site server addresses.
 * upOnePictrueToFileServie builds a FileUploadRequest from an image file and sends it through
 * Engine. getImgUrl and getOriginImgUrl put the server address of type 4 in front of a relative
 * path. getImgUrl also inserts a size spec before the file extension, using getSpecsImgUrl.
 * querySiteByEid and querySiteByMobileNo run a site query through Engine and pass the returned
 * SiteInfo to a doAfter method. That method stores the file, app and ad server addresses through
 * saveSiteInfo before the caller's listener is told.
 */
package com.torvodor.yoop.zdb.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvodor.commonutils.BitmapUtil;
import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoByMobileResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse.SiteInfo;
import com.torvodor.yoop.zdb.business.login.ServerUrlManagerUtils;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.model.FileUploadRequest;
import com.torvodor.yoop.zdb.model.FileUploadRequest.FileDate;
import com.torvodor.yoop.zdb.model.FileUploadRequest.Storage;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.HttpEngine;
import com.torvodor.yoop.zdb.rpc.HttpErrorListener;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.FileService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.zdb.common.exception.HobbyException;
import com.torvodor.zdb.common.remote.entity.FileUploadRequest.WaterMarkData;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class FileServiceUtil {
	 public static int LoginType = 10;
	/**
	 * 图片类型 RAW代表是原始图, 其他表示: (规格加括号拼接)
	 */
	public static String IMAGE_RAW = "RAW";
	/*上传图片到图片服务器*/
	public static void upOnePictrueToFileServie(BaseActivity baseact,File imgFile, Call<FileUploadResponse>fileUploadCall, final HttpEngine.FileUploadResponseListener fileUploadResponseListener,HttpErrorListener errorListener)  {
		// The storage block names a fixed owner and an empty sign.
		Storage storage = new Storage();
		storage.setOwner("zdb@torvodor");
		storage.setSign("");
		FileDate fileData = new FileDate();
		// The whole image is converted by BitmapUtil.bitmapToString and sent inside the request
		// body, labelled as "hex".
		fileData.setData(BitmapUtil.bitmapToString(imgFile.getAbsolutePath()));
		fileData.setFormat("hex");
		fileData.setName(imgFile.getName());
		fileData.setPrivacy(false);
		// Asks the server for two thumbnail sizes separated by ";". 240x240 is also the spec that
		// getSpecsImgUrl falls back to.
		fileData.setThumbnails("240x240;450x450");
		WaterMarkData markData = new WaterMarkData();
		String picRef = "";
		Long picTime = null;
		if (picRef != null && !picRef.equals("") && 0 != 0) {
			String picTIme = DateUtil.DateToStr(new Date(picTime.longValue()));
			String[] texts = { picRef, picTIme };
			markData.setTexts(texts);
			markData.setFontSize(60);
			markData.setAlpha(1);
			markData.setAddition("dt");
		}
		FileUploadRequest fileUploadRequest = new FileUploadRequest();
		fileUploadRequest.setFile(fileData);
		fileUploadRequest.setStorage(storage);
		Gson gson = new Gson();
		gson.toJson(fileUploadRequest);
		// The call is created from the file-service Retrofit instance and run through
		// Engine.request; only the success callback is handled here.
		Engine.request(baseact, Engine.getRetrofitFileInstance().create(FileService.class).upLoadPicToFileService(fileUploadRequest),
				new HttpInterface() {
					@Override
					public < T> void onSeccess(Response< T> response) {
						//yOOP服务器返回后数据转换
						FileUploadResponse fileUploadResponse = (FileUploadResponse) response.body();
						// The body is cast to FileUploadResponse because the call came from
						// upLoadPicToFileService; the listener receives it unchanged.
						fileUploadResponseListener.onResponse(fileUploadResponse);
					}
				});
	}
	/**
	 * 获取图片服务器上指定规格图片的下载路径
	 *
	 * @param fileserviceRelPath
	 * @param specs              图片规格
	 * @return 图片服务器地址加指定规格图片的相对路径
	 */
	public static String getImgUrl(String fileserviceRelPath , String specs, int type) {
		// A blank path gives "". Otherwise the result is the server address plus the spec path.
		// Example: "a/b.png" with "450x450" gives address + "a/b(450x450).png". A path with no dot
		// gives the address alone, because getSpecsImgUrl returns "" for it.
		String alladrr = "";
		if (!StringUtil.isBlank(fileserviceRelPath)) {
			alladrr = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, 4) + getSpecsImgUrl(fileserviceRelPath, specs, type);
		}
		return alladrr;
	}

	/**
	 * 获取图片服务器上原图下载路径
	 *
	 * @param fileserviceRelPath
	 * @return 图片服务器地址加原图相对路径
	 */
	public static String getOriginImgUrl(String fileserviceRelPath) {
		// Same as getImgUrl but with no spec inserted; a blank path still gives "".
		String alladrr = "";
		if (!StringUtil.isBlank(fileserviceRelPath)) {
			alladrr = ServerUrlManagerUtils.getServerAddrByType(TempletApplication.APPLICATION, 4) + fileserviceRelPath;
		}
		return alladrr;
	}

	/**
	 * 获取图片服务器上指定规格图片下载路径
	 *
	 * @param fileserviceRelPath 地址相对路径如: abc.png
	 * @param specs              具体规格如: 240x240 返回abc(240x240).png<br>
	 *                           没规格(specs为null或者为'')则默认返回abc(240x240).png<br>
	 *                           ,如果为RAW则返回abc.png原图<br>
	 * @param type
	 * @return
	 */
	public static String getSpecsImgUrl(String fileserviceRelPath, String specs, int type) {
		String path = "";
		if (!StringUtil.isBlank(fileserviceRelPath)) {
			// lastIndexOf finds the last dot, so "a.b.png" becomes "a.b(spec).png". A path with no
			// dot at all skips every branch and returns "".
			int index = fileserviceRelPath.lastIndexOf(".");
			if (index > -1) {
				if (StringUtil.isBlank(specs)) {
					String extension = fileserviceRelPath.substring(index);
					// Example: "abc.png" with a null or blank spec has its dot at index 3, giving
					// "abc" + "(240x240)" + ".png".
					path = fileserviceRelPath.substring(0, index) + "(240x240)" + extension;
				} else {
					// The comparison with "RAW" is case sensitive, so "raw" is treated as a size
					// spec and gives "abc(raw).png".
					if (specs.equals(IMAGE_RAW)) {// RAW的代表原图
						path = fileserviceRelPath;
					} else {// 240x240怎么返回
						String extension = fileserviceRelPath.substring(index);
						path = fileserviceRelPath.substring(0, index) + "(" + specs + ")" + extension;
					}
				}
			}
		}
		return path;
	}
	/**
	 * 根据eid 查询 主站地址后使用
	 * 
	 * @param context
	 * @param siteInfo
	 * @param eid
	 * @return  success
	 */
	public static boolean doAfterQuerySiteByEid(Context context, SiteInfo siteInfo, String eid) {
		// Returns true only when siteInfo is non-null and saveSiteInfo throws nothing. Both a null
		// siteInfo and a storage failure show the same toast and return false.
		boolean success = false;
		try {
			if (siteInfo != null) {
				saveSiteInfo(context, siteInfo, eid);
				success = true;
			} else {
				// Throwing here sends the null case into the same toast-and-false path as a
				// failure while saving.
				throw new Exception("");
			}
		} catch (Exception e) {
			ToastShow.showToast(context,"没有获取到地址!", 1000);
			e.printStackTrace();
		}
		return success;
	}
	/**
	 * 根据手机号 查询主站地址后使用
	 * @param context
	 * @param siteInfo
	 * @param mobileNo
	 * @return enterid
	 */
	public static int doAfterQuerySiteByMobileno(Context context, SiteInfo siteInfo, String mobileNo) {
		// -1 marks failure. A null siteInfo or an eid that does not parse as an int ends in the
		// catch, nothing is saved, and -1 is returned.
		int enterid = -1;
		try {
			enterid = Integer.valueOf(siteInfo.getEid());
			// enterid is set before saving, so if saveSiteInfo throws, the parsed eid is still
			// returned even though nothing was stored.
			saveSiteInfo(context, siteInfo, String.valueOf(enterid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enterid;
	}

	/**
	 * 查询到主站地址后存储一些有用信息到本地
	 * @param context
	 * @param siteInfo
	 * @param eid
	 * @throws JSONException
	 * @throws HobbyException
	 */
	public static void saveSiteInfo(Context context, SiteInfo siteInfo, String eid) throws JSONException, HobbyException {
		// Each address is stored only when it is non-blank, so a blank field keeps whatever was
		// stored before. The file server is stored without an eid, while the app and ad servers
		// are stored under the eid.
		if(!StringUtil.isBlank(siteInfo.getFileServerInfo())){
			ShopServerStorage.instance().setFileServer(siteInfo.getFileServerInfo());
		}
		if(!StringUtil.isBlank(siteInfo.getAppServerInfo())){
			ShopServerStorage.instance().setCurrentAppServer(eid, ((siteInfo.getAppServerInfo())));
		}
		if(!StringUtil.isBlank(siteInfo.getAdServerInfo())){
			ShopServerStorage.instance().setCurrentAdServer(eid, ((siteInfo.getAdServerInfo())));
		}

	}

	/**
	 * 通过eid 查询主站信息
	 * @param context
	 * @param call
	 * @param fileServiceRequest
	 * @param responseListener
	 */
	public static void querySiteByEid(final Context context, Call<QuerySiteInfoResponse> call, final FileServiceRequest fileServiceRequest, final HttpDataInterface responseListener) {
		Engine.request(context, call, new HttpInterface() {
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        // eid stays null when no request object was given, and that null is what
                        // saveSiteInfo receives.
                        String eid = null;
                        if (fileServiceRequest != null) {
                            eid = String.valueOf(fileServiceRequest.getEid());
                        }
                        QuerySiteInfoResponse qsResponse = (QuerySiteInfoResponse) response.body();
                        //主站信息非空判断
                        if (qsResponse != null && qsResponse.getObj() != null) {
                            boolean querySucess = doAfterQuerySiteByEid(context, qsResponse.getObj(), eid);// 存储地址信息
                            // The success listener is called only after the addresses were stored;
                            // if storing failed, the toast is the only signal.
                            if (responseListener != null && querySucess) {
                                responseListener.onSeccess(response);
                            }
                        }else {
                        	// This branch is reached when the response carries no site info, and
                        	// the listener gets the server's retMsg.
                        	responseListener.onFail(qsResponse.getRetMsg());
						}
                    }
                });
	}

	/**
	 * 通过手机号查询主站信息
	 * @param context
	 * @param call
	 * @param mobileNo
	 * @param fileServiceRequest
	 * @param responseListener
	 */
	public static void querySiteByMobileNo(final Context context, Call<QuerySiteInfoByMobileResponse> call, final String mobileNo, final FileServiceRequest fileServiceRequest, final HttpDataInterface responseListener) {
		Engine.request(context, call, new HttpInterface() {
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        if (response != null) {
                            QuerySiteInfoByMobileResponse qsResponse = (QuerySiteInfoByMobileResponse) response.body();
                            if (qsResponse != null && qsResponse.getObj() != null) {
                                List<SiteInfo> siteInfos = qsResponse.getObj();
                                if (!siteInfos.isEmpty()) {
                                    // Only the first SiteInfo in the list is used.
                                    int eid = doAfterQuerySiteByMobileno(context, siteInfos.get(0), mobileNo);
                                    if (responseListener != null) {
                                        if (eid != -1) {
											// Unlike querySiteByEid, onSeccess receives the
											// SiteInfo itself rather than the Response.
											responseListener.onSeccess(siteInfos.get(0));
                                        } else {
											responseListener.onFail(qsResponse.getRetMsg());
                                        }
                                    }
                                } else {
                                    // When the list is empty, the body is missing or the response
                                    // is null, only a toast is shown and the listener is not
                                    // called.
                                    ToastShow.showToast(context, "未查询到主站信息！", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastShow.showToast(context, "未查询到主站信息！", Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastShow.showToast(context, "请求失败！", Toast.LENGTH_SHORT);
                        }
                    }
                });
	}
 
}
