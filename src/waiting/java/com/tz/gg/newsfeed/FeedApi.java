package com.tz.gg.newsfeed;

import java.util.List;

/**
 * Every argument is a String, so a swapped argument still compiles. Callers must keep the declared
 * order.
 */
public interface FeedApi {
    @r.a0.d_2("msgApi/v4?vgtype=getTab")
    m.a.a.b.l_2<ApiResponse<List<NewsCate>>> getTabs(@r.a0.p_2("lsn") String lsn,
                                                     @r.a0.p_2("appVer") String appVer,
                                                     @r.a0.p_2("pid") String pid,
                                                     @r.a0.p_2("cha") String cha,
                                                     @r.a0.p_2("appid") String appid);


    /**
     * Same as getTabs, plus ctypeId between appVer and pid.
     */
    @r.a0.d_2("msgApi/v4?vgtype=getMsg")
    m.a.a.b.l_2<DataResponse<List<FeedData>>> getMessages(@r.a0.p_2("lsn") String lsn,
                                                           @r.a0.p_2("appVer") String appVer,
                                                           @r.a0.p_2("ctype") String ctypeId,
                                                           @r.a0.p_2("pid") String pid,
                                                           @r.a0.p_2("cha") String cha,
                                                           @r.a0.p_2("appid") String appid);

    /**
     * Takes the same five arguments in the same order as getTabs.
     */
    @r.a0.d_2("qihooApi/v4")
    m.a.a.b.l_2<DataResponse<List<FeedData>>> getQihooMessages(@r.a0.p_2("lsn") String lsn,
                                                                @r.a0.p_2("appVer") String appVer,
                                                                @r.a0.p_2("pid") String pid,
                                                                @r.a0.p_2("cha") String cha,
                                                                @r.a0.p_2("appid") String appid);
}
