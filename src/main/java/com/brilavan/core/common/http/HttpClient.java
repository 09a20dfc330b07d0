/*
 * Runs blocking HTTP GET and plain-text POST calls on one OkHttpClient built with HttpOptions
 * timeouts, and copies status code, message and body text into an HttpResponse. Each call runs on
 * the caller's thread through execute. Any exception is caught, so the result keeps whatever was
 * set before it, starting from the HttpResponse defaults of code 500 and empty text.
 */
package com.brilavan.core.common.http;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Httpclient类。
 * <p>
 * 实现get和post方式。
 */

public class HttpClient {
    /**
     * Read once by initClient in the constructor; later changes to it do not reach the client.
     */
    private HttpOptions options = new HttpOptions();
    private OkHttpClient client;

    public HttpClient() {
        initClient();
    }

    private HttpResponse doPost(String url, RequestBody body) {
        Request request = new Request.Builder().url(url).post(body).build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            // string() reads the whole body into memory; if it throws, code and message stay set
            // while the body stays empty.
            httpResponse.setBody(response.body().string());
        } catch (Exception e) {

        }
        return httpResponse;
    }


    private void initClient() {
        client = new OkHttpClient(); //创建OkHttpClient对象
        // Applies the 60-second defaults from HttpOptions to connect, read and write.
        client = client.newBuilder().connectTimeout(options.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(options.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(options.writeTimeout, TimeUnit.SECONDS)
                .build();
    }

    public static String buildUrl(String base, Map<String, String> params) {
        if (params == null) {
            return base;
        }
        StringBuilder builder = new StringBuilder(base);
        boolean isFirstKV = true;
        for (Map.Entry<String, String> kv : params.entrySet()) {
            if (isFirstKV && !base.contains("?")) {
                isFirstKV = false;
                builder.append("?");
                builder.append(kv.getKey());
                builder.append("=");
                builder.append(kv.getValue());
                continue;
            }
            builder.append("&");
            builder.append(kv.getKey());
            builder.append("=");
            builder.append(kv.getValue());
        }
        return builder.toString();
    }


    public HttpResponse get2(String url) {
        return getWithParams(url, null);
    }

    public HttpResponse getWithParams(String url, Map<String, String> params) {
        String getUrl = buildUrl(url, params);
        //构建请求
        Request request = new Request.Builder().url(getUrl).get() //默认就是GET请求，可以不写
                .build();
        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();  //得到Response 对象
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setBody(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResponse;
    }


    public HttpResponse postText(String url, String data) {
        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, data);//放入请求体
        return doPost(url, requestBody);
    }


}
