/*
 * Declares the anchor remote interface that LiveAPI registers with RequestSigner and calls
 * through, and that LiveAdmin implements. Each method carries a Route path annotation. LiveAdmin
 * passes its own literal path strings to connect and does not read these annotations, so changing
 * a path here leaves LiveAdmin's requests unchanged.
 */
package com.talnero.full_live.remote;

import com.lenovo.anyshare.StarInfo;
import com.talnero.full_live.model.TaskInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.AnchorStatis;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.remote.anchor.StreamItem;
import com.talnero.full_live.remote.data.UpdateAnchorPersonalInfo;
import com.talnero.net.rmframework.ICLSZMethod;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

public class LiveMethods {
    /**
     * Package-private, so only classes in this package can name it. It extends ICLSZMethod, whose
     * nested Route annotation marks each method.
     */
    interface ICLSZAdmin extends ICLSZMethod {
        /**
         * 获取签名
         */
        @ICLSZMethod.Route(path = "/v1/anchor/sig/get")
        String getSig(String prepareSig) throws MobileClientException;


        /**
         * 获取支持的直播间分类列表
         */
        @ICLSZMethod.Route(path = "v1/settings/get")
        List<CategoryItem> getCategorys() throws MobileClientException;

        /**
         * 获取主播个人含直播间信息
         */
        @ICLSZMethod.Route(path = "v1/anchor/info/get")
        AnchorSettings getAnchorInfo(String thirdAnchorID) throws MobileClientException;

        /**
         * 更新直播间信息
         */
        @ICLSZMethod.Route(path = "v1/anchor/info/update")
        boolean updateAnchorInfo(String title, int categoryID, String coverURL, String notice, int allowPK) throws MobileClientException;

        /**
         * 请求创建直播间与视频流
         */
        @ICLSZMethod.Route(path = "/v1/stream/create")
        StreamItem createStream(int streamStyle, int streamType, String rtcVendor, int seatNum, int applyForLink) throws MobileClientException;

        /**
         * 开始开播
         */
        @ICLSZMethod.Route(path = "v1/room/stream/open")
        void openRoom(String streamId) throws MobileClientException;

        /**
         * 房间关闭通知
         */
        @ICLSZMethod.Route(path = "v1/room/close")
        void closeRoom(String streamId) throws MobileClientException;


        /**
         * 上传封面
         */
        @ICLSZMethod.Route(path = "v1/upload/image")
        String uploadCover(String filePath) throws MobileClientException;

        /**
         * 主播数据
         */
        @ICLSZMethod.Route(path = "v1/anchor/statis")
        AnchorStatis getAnchorStatis(int statisType, int pageNum) throws MobileClientException;

        /**
         * 主播更改个人信息
         */
        @ICLSZMethod.Route(path = "v1/anchor/message/update")
        UpdateAnchorPersonalInfo updateAnchorPersonalInfo(String nick, String intro, String avatar, String inviteCode) throws MobileClientException;


        /**
         * The range is given as two timestamps, from fromTsp to toTsp, which LiveAdmin sends as
         * longs under the same names.
         */
        @ICLSZMethod.Route(path = "v1/wallet/detail")
        List<StarInfo> getDayIncomeDetail(long fromTsp, long toTsp) throws MobileClientException;

        /**
         * LiveAdmin returns null instead of throwing when this request fails or does not return a
         * JSON object.
         */
        @ICLSZMethod.Route(path = "v1/task/anchor/list")
        TaskInfo getTaskInfo() throws MobileClientException;

        /**
         * 获取可PK主播列表
         */
        @ICLSZMethod.Route(path = "v1/anchor/pk/list")
        List<AnchorSettings> getPkList(String prepareUseRtc) throws MobileClientException;
    }
}
