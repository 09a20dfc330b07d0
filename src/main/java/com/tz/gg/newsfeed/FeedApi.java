/*
 * Retrofit declarations for the feed backend: one call fetches the category tabs, one fetches a
 * numbered page of messages for a category, and one fetches messages from a separate path. Each
 * returns an RxJava Observable, so a request runs only when subscribed. The caller must supply the
 * shared lsn, appVer, pid, cha and appid query values on every call.
 */
package com.tz.gg.newsfeed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedApi {
    @GET("msgApi/v4?vgtype=getTab")
    Observable<ApiResponse<List<NewsCate>>> getTabs(@Query("lsn") String lsn,
                                                     @Query("appVer") String appVer,
                                                     @Query("pid") String pid,
                                                     @Query("cha") String cha,
                                                     @Query("appid") String appid);


    /**
     * Same as getTabs, plus ctypeId between appVer and pid, and the page index last.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    Observable<DataResponse<List<FeedData>>> getMessages(@Query("lsn") String lsn,
                                                           @Query("appVer") String appVer,
                                                           @Query("ctype") String ctypeId,
                                                           @Query("pid") String pid,
                                                           @Query("cha") String cha,
                                                           @Query("appid") String appid,
                                                           @Query("page") int page);

    /**
     * Unlike getMessages, this call sends no category or page parameter.
     */
    @GET("qihooApi/v4")
    Observable<DataResponse<List<FeedData>>> getQihooMessages(@Query("lsn") String lsn,
                                                                @Query("appVer") String appVer,
                                                                @Query("pid") String pid,
                                                                @Query("cha") String cha,
                                                                @Query("appid") String appid);
}
