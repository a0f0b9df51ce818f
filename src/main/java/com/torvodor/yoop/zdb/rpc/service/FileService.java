/*
 * Declares one Retrofit call that uploads a user's photo: the request object is serialized into
 * the POST body under a fixed JSON content-type header, and the reply is parsed as
 * FileUploadResponse.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.model.FileUploadRequest;
import com.torvodor.yoop.zdb.model.FileUploadResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FileService {
    /**
     * 根据用户上传的照片，到服务器进行上传，并返回上传结果
     * @param request 上传文件的请求数据体
     * @return 上传以后的返回具体内容
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("hobby_fileserver/upload/uploadFile.html")
    Call<FileUploadResponse> upLoadPicToFileService(@Body FileUploadRequest request);
}
