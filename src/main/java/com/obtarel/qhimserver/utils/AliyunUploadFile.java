/*
 * Uploads a local file to Alibaba Cloud OSS with temporary token credentials and reports the
 * outcome to an AliyunUploadView; it can also delete an object. UplaodFileData reads the keys,
 * endpoint and bucket from AppConfig and passes them to UploadFile. UploadFile builds a new
 * credential provider, configuration and OSSClient on every call, stores them in the instance
 * fields, and then starts an asynchronous put. DeleteFile rebuilds the same fields and starts an
 * asynchronous delete whose result is never reported.
 */
package com.obtarel.qhimserver.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AliOssBean;
import com.obtarel.common_library.constant.AppConfig;

public class  AliyunUploadFile {
    /**
     * Receives upload results; it is set once in the constructor and called only from the
     * completion callback of each upload.
     */
    private AliyunUploadView aliyunUploadView;

    /**
     * Replaced on every UploadFile or DeleteFile call, so it holds the provider of the most recent
     * request.
     */
    private OSSCredentialProvider credentialProvider;
    public AliyunUploadFile(AliyunUploadView aliyunUploadView) {
        this.aliyunUploadView = aliyunUploadView;
    }
    /**
     * UploadSuccess gets the object URL after a successful put; Uploaddefeated gets a short
     * message for a local failure or a server failure.
     */
    public interface AliyunUploadView{
        void UploadSuccess(String picUrl);
        void Uploaddefeated(String msg);
    }
    /**
     * The success callback reads this field when it runs, so a later UploadFile or DeleteFile call
     * on the same instance before the upload completes replaces the client used to build the URL.
     */
    private OSS oss;
    private ClientConfiguration conf;
    public  void UplaodFileData(Context context, String testObject,String imgPath) {
        // If AppConfig holds no OSS data, a toast is shown and nothing is uploaded, so the view
        // gets no callback in that case.
        AliOssBean aliOssData = AppConfig.getInstance().getAliOssData();
        if(aliOssData==null){
            ToastUtil.show("获取阿里云OSS信息失败");
            return;
        }
        String OSSKEY_ID = aliOssData.getAccessKeyId();
        String OSSKEY_SECRET = aliOssData.getAccessKeySecret();
        String OSSENDPOINT = aliOssData.getEndPoint();
        String Bucket = aliOssData.getBucketName();
        // testObject becomes the object key and imgPath the local file that is uploaded.
        UploadFile(context, OSSKEY_ID, OSSKEY_SECRET, aliOssData.getSecurityToken(), OSSENDPOINT, Bucket, testObject,
                imgPath);
    }

    /**
     * 阿里云文件上传
     */
    public  void UploadFile(Context context, String ak, String sk, String accessToken, String ENDPOINT, final String bucket, final String objectKey, String uploadFilePath) {
        // The first two arguments and the token are wrapped into a provider of temporary
        // credentials used to sign this request.
        credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, accessToken);
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // A fresh client is built for each upload from the context, the endpoint, the credentials
        // and the settings above.
        oss = new OSSClient(context, ENDPOINT, credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The put is asynchronous, so UploadFile returns before the file is sent, and the outcome
        // reaches the view only through one of the two methods below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the same bucket and key that were used for the put.
                String imgUrl = oss.presignPublicObjectURL(bucket, objectKey);
                aliyunUploadView.UploadSuccess(imgUrl);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Client and service errors are checked separately, so if both are non-null
                // Uploaddefeated is called twice, with the network message first.
                if (clientException != null) {
                    // 本地异常，例如网络异常
                    clientException.printStackTrace();
                    Log.e("123", clientException + "");
                   aliyunUploadView.Uploaddefeated("网络异常");
                }
                if (serviceException != null) {
                    // 服务器异常
                    Log.e("123", serviceException + "");
                    aliyunUploadView.Uploaddefeated("服务异常");

                }
            }
        });
    }

    /**
     * 删除服务器文件
     */
    public  void DeleteFile(Context context, String ak, String sk, String accessToken,String ENDPOINT, final String bucket, String objectKey) {
        // Uses the same setup as UploadFile and overwrites the shared fields, so the client of an
        // upload still in progress is replaced in oss.
        credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, accessToken);
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(context, ENDPOINT, credentialProvider, conf);
        // 创建删除所需参数的请求对象
        DeleteObjectRequest delete = new DeleteObjectRequest(bucket, objectKey);
        // 异步删除调用
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            // A successful delete is not reported, and only client errors are printed; service
            // errors are ignored, so the caller gets no signal either way.
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
            }
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
    }
}
