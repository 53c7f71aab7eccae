/*
 * Maps one row of tb_taobao_notice through MyBatis-Plus: one ad-tracking notice with campaign and
 * creative identifiers, device identifiers for Android or iOS, the callback URL and the body the
 * remote endpoint replied with. The test finds the saved row by adid, which holds the click's
 * campaign id. It expects the posted form to have twelve fields, which is the number of columns
 * here other than id and response.
 */
package cn.com.mivinia.track.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("tb_taobao_notice")
public class TaobaoNotice {

    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 广告ID
     */
    private String adid;
    /**
     * 广告名称
     */
    private String adname;
    /**
     * 广告位ID
     */
    private String advertisingSpaceId;
    /**
     * 应用
     */
    private String app;
    /**
     * 回调地址
     */
    private String callbackUrl;
    /**
     * 渠道
     */
    private String channel;
    /**
     * 创意id
     */
    private String cid;
    /**
     * Android 设备识别字段 oaid
     */
    private String oaid;
    /**
     * ios 设备识别字段  idfa_md5
     */
    private String idfaMd5;
    /**
     * android 设备识别字段 imei_md5
     */
    private String imeiMd5;
    /**
     * 服务商名称
     */
    private String serviceProviderName;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 响应
     */
    private String response;

    public Long getId() {
        return id;
    }

    public String getAdid() {
        return adid;
    }

    public String getAdname() {
        return adname;
    }

    public String getAdvertisingSpaceId() {
        return advertisingSpaceId;
    }

    public String getApp() {
        return app;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getCid() {
        return cid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getIdfaMd5() {
        return idfaMd5;
    }

    public String getImeiMd5() {
        return imeiMd5;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Null until insert; IdType.AUTO lets the database assign the key, and MyBatis-Plus copies it
     * back after saving.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setAdid(final String adid) {
        this.adid = adid;
    }

    public void setAdname(final String adname) {
        this.adname = adname;
    }

    public void setAdvertisingSpaceId(final String advertisingSpaceId) {
        this.advertisingSpaceId = advertisingSpaceId;
    }

    public void setApp(final String app) {
        this.app = app;
    }

    /**
     * In the test the saved value is the app's convert URL carrying click_id and the URL-encoded
     * original callback. An ampersand inside the original stays escaped: a=1&b=2 becomes
     * a%3D1%26b%3D2.
     */
    public void setCallbackUrl(final String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setCid(final String cid) {
        this.cid = cid;
    }

    public void setOaid(final String oaid) {
        this.oaid = oaid;
    }

    /**
     * The posted form carries this under the key idfaMd5; in the test an iOS click sends
     * idfa_md5=idfa, and the key arrives with the value idfa.
     */
    public void setIdfaMd5(final String idfaMd5) {
        this.idfaMd5 = idfaMd5;
    }

    public void setImeiMd5(final String imeiMd5) {
        this.imeiMd5 = imeiMd5;
    }

    public void setServiceProviderName(final String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    /**
     * Holds the reply body unchanged; in the test it is {"fields":12}.
     */
    public void setResponse(final String response) {
        this.response = response;
    }
}
