/*
 * Holds one ad click as a row of tb_click_info, with a database-generated id, the click's
 * platform, campaign, device and callback fields, and an isConvert flag. TrackController fills it
 * from request parameters and saves it. Later it loads the row by id to set isConvert to 1.
 * equals, hashCode and toString each cover every field including id, so records with identical
 * data but different ids are unequal.
 */
package cn.com.mivinia.track.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * With IdType.AUTO the database assigns id on insert, so a new instance has a null id until it is
 * saved.
 */
@TableName("tb_click_info")
public class ClickInfo {

    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 平台
     */
    private String platform;
    /**
     * 广告主
     */
    private String advertisor;
    /**
     * 操作系统
     */
    private String osType;
    /**
     * Android 设备识别字段 oaid
     */
    private String oaid;
    /**
     * android 设备识别字段 imei_md5
     */
    private String imeiMd5;
    /**
     * ios 设备识别字段  idfa_md5
     */
    private String idfaMd5;
    /**
     * 组ID
     */
    private String groupId;
    /**
     * 广告ID
     */
    private String campaignId;
    /**
     * 创意id
     */
    private String creativeId;
    /**
     * 广告名称
     */
    private String campaignName;
    /**
     * 设备mac
     */
    private String mac;
    /**
     * 设备mac （MD5）
     */
    private String macMd5;
    /**
     * 投放时间
     */
    private Date ts;
    /**
     * IP
     */
    private String ip;
    /**
     * 场景
     */
    private String sence;
    /**
     * 回调地址
     */
    private String callbackUrl;
    /**
     * 是否已转化
     */
    private Integer isConvert;

    /**
     * Null before the insert. TrackController reads it right after save to build the click_id of
     * the convert link.
     */
    public Long getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAdvertisor() {
        return advertisor;
    }

    public String getOsType() {
        return osType;
    }

    /**
     * Filled only for clicks whose os_type was exactly Android; null otherwise.
     */
    public String getOaid() {
        return oaid;
    }

    public String getImeiMd5() {
        return imeiMd5;
    }

    /**
     * Filled only for clicks whose os_type was exactly IOS; null otherwise.
     */
    public String getIdfaMd5() {
        return idfaMd5;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getMac() {
        return mac;
    }

    public String getMacMd5() {
        return macMd5;
    }

    /**
     * Null when the click request had no ts or one that failed to parse as a long.
     */
    public Date getTs() {
        return ts;
    }

    public String getIp() {
        return ip;
    }

    public String getSence() {
        return sence;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * 0 when recorded by the click endpoint and 1 after a matching convert request.
     */
    public Integer getIsConvert() {
        return isConvert;
    }

    /**
     * Normally left to the insert; setting it by hand changes the results of equals and hashCode.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setAdvertisor(final String advertisor) {
        this.advertisor = advertisor;
    }

    public void setOsType(final String osType) {
        this.osType = osType;
    }

    public void setOaid(final String oaid) {
        this.oaid = oaid;
    }

    public void setImeiMd5(final String imeiMd5) {
        this.imeiMd5 = imeiMd5;
    }

    public void setIdfaMd5(final String idfaMd5) {
        this.idfaMd5 = idfaMd5;
    }

    public void setGroupId(final String groupId) {
        this.groupId = groupId;
    }

    public void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCreativeId(final String creativeId) {
        this.creativeId = creativeId;
    }

    public void setCampaignName(final String campaignName) {
        this.campaignName = campaignName;
    }

    public void setMac(final String mac) {
        this.mac = mac;
    }

    public void setMacMd5(final String macMd5) {
        this.macMd5 = macMd5;
    }

    /**
     * Receives the parsed epoch-millisecond value; equals and hashCode here use Date's
     * millisecond-based equality and hash.
     */
    public void setTs(final Date ts) {
        this.ts = ts;
    }

    public void setIp(final String ip) {
        this.ip = ip;
    }

    public void setSence(final String sence) {
        this.sence = sence;
    }

    public void setCallbackUrl(final String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * The convert endpoint calls this with 1 just before updateById.
     */
    public void setIsConvert(final Integer isConvert) {
        this.isConvert = isConvert;
    }

    /**
     * Compares all 18 fields in declaration order and returns false at the first difference. Two
     * nulls count as equal; a null and a value do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ClickInfo)) return false;
        final ClickInfo other = (ClickInfo) o;
        // Also asks the other object, so a subclass that narrows canEqual is never equal to a
        // plain ClickInfo in either direction, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // id takes part, so an unsaved copy with a null id differs from its saved row, and two
        // rows with the same data but different ids are unequal.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$platform = this.getPlatform();
        final Object other$platform = other.getPlatform();
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$advertisor = this.getAdvertisor();
        final Object other$advertisor = other.getAdvertisor();
        if (this$advertisor == null ? other$advertisor != null : !this$advertisor.equals(other$advertisor)) return false;
        final Object this$osType = this.getOsType();
        final Object other$osType = other.getOsType();
        if (this$osType == null ? other$osType != null : !this$osType.equals(other$osType)) return false;
        final Object this$oaid = this.getOaid();
        final Object other$oaid = other.getOaid();
        if (this$oaid == null ? other$oaid != null : !this$oaid.equals(other$oaid)) return false;
        final Object this$imeiMd5 = this.getImeiMd5();
        final Object other$imeiMd5 = other.getImeiMd5();
        if (this$imeiMd5 == null ? other$imeiMd5 != null : !this$imeiMd5.equals(other$imeiMd5)) return false;
        final Object this$idfaMd5 = this.getIdfaMd5();
        final Object other$idfaMd5 = other.getIdfaMd5();
        if (this$idfaMd5 == null ? other$idfaMd5 != null : !this$idfaMd5.equals(other$idfaMd5)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$campaignId = this.getCampaignId();
        final Object other$campaignId = other.getCampaignId();
        if (this$campaignId == null ? other$campaignId != null : !this$campaignId.equals(other$campaignId)) return false;
        final Object this$creativeId = this.getCreativeId();
        final Object other$creativeId = other.getCreativeId();
        if (this$creativeId == null ? other$creativeId != null : !this$creativeId.equals(other$creativeId)) return false;
        final Object this$campaignName = this.getCampaignName();
        final Object other$campaignName = other.getCampaignName();
        if (this$campaignName == null ? other$campaignName != null : !this$campaignName.equals(other$campaignName)) return false;
        final Object this$mac = this.getMac();
        final Object other$mac = other.getMac();
        if (this$mac == null ? other$mac != null : !this$mac.equals(other$mac)) return false;
        final Object this$macMd5 = this.getMacMd5();
        final Object other$macMd5 = other.getMacMd5();
        if (this$macMd5 == null ? other$macMd5 != null : !this$macMd5.equals(other$macMd5)) return false;
        // Date equality compares the millisecond value, so two separately parsed but equal
        // timestamps match.
        final Object this$ts = this.getTs();
        final Object other$ts = other.getTs();
        if (this$ts == null ? other$ts != null : !this$ts.equals(other$ts)) return false;
        final Object this$ip = this.getIp();
        final Object other$ip = other.getIp();
        if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) return false;
        final Object this$sence = this.getSence();
        final Object other$sence = other.getSence();
        if (this$sence == null ? other$sence != null : !this$sence.equals(other$sence)) return false;
        final Object this$callbackUrl = this.getCallbackUrl();
        final Object other$callbackUrl = other.getCallbackUrl();
        if (this$callbackUrl == null ? other$callbackUrl != null : !this$callbackUrl.equals(other$callbackUrl)) return false;
        // Integer.equals compares values, so two distinct Integer objects both holding 1 are
        // equal.
        final Object this$isConvert = this.getIsConvert();
        final Object other$isConvert = other.getIsConvert();
        if (this$isConvert == null ? other$isConvert != null : !this$isConvert.equals(other$isConvert)) return false;
        return true;
    }

    /**
     * Accepts ClickInfo and any subclass. A subclass that overrides this to require its own type
     * stops being equal to base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ClickInfo;
    }

    /**
     * Uses the same 18 fields as equals, so equal objects get equal hashes. Each step multiplies
     * the running value by 59 and adds the field's hash, or 43 for a null field. With every field
     * null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061. Later steps wrap around
     * on int overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // For a small id, Long.hashCode equals the id itself, so id 5 gives 1*59+5 = 64 at this
        // step.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $platform = this.getPlatform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $advertisor = this.getAdvertisor();
        result = result * PRIME + ($advertisor == null ? 43 : $advertisor.hashCode());
        final Object $osType = this.getOsType();
        result = result * PRIME + ($osType == null ? 43 : $osType.hashCode());
        final Object $oaid = this.getOaid();
        result = result * PRIME + ($oaid == null ? 43 : $oaid.hashCode());
        final Object $imeiMd5 = this.getImeiMd5();
        result = result * PRIME + ($imeiMd5 == null ? 43 : $imeiMd5.hashCode());
        final Object $idfaMd5 = this.getIdfaMd5();
        result = result * PRIME + ($idfaMd5 == null ? 43 : $idfaMd5.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $campaignId = this.getCampaignId();
        result = result * PRIME + ($campaignId == null ? 43 : $campaignId.hashCode());
        final Object $creativeId = this.getCreativeId();
        result = result * PRIME + ($creativeId == null ? 43 : $creativeId.hashCode());
        final Object $campaignName = this.getCampaignName();
        result = result * PRIME + ($campaignName == null ? 43 : $campaignName.hashCode());
        final Object $mac = this.getMac();
        result = result * PRIME + ($mac == null ? 43 : $mac.hashCode());
        final Object $macMd5 = this.getMacMd5();
        result = result * PRIME + ($macMd5 == null ? 43 : $macMd5.hashCode());
        final Object $ts = this.getTs();
        result = result * PRIME + ($ts == null ? 43 : $ts.hashCode());
        final Object $ip = this.getIp();
        result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
        final Object $sence = this.getSence();
        result = result * PRIME + ($sence == null ? 43 : $sence.hashCode());
        final Object $callbackUrl = this.getCallbackUrl();
        result = result * PRIME + ($callbackUrl == null ? 43 : $callbackUrl.hashCode());
        final Object $isConvert = this.getIsConvert();
        result = result * PRIME + ($isConvert == null ? 43 : $isConvert.hashCode());
        // Any setter call, including setId after insert or setIsConvert(1), changes this value. An
        // instance must not be changed while it is held in a hash-based set or used as a map key.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order inside ClickInfo(...). Null fields
     * print as null and ts uses Date's default toString form. The mac and device ids are printed
     * exactly as stored.
     */
    @Override
    public String toString() {
        return "ClickInfo(id=" + this.getId() + ", platform=" + this.getPlatform() + ", advertisor=" + this.getAdvertisor() + ", osType=" + this.getOsType() + ", oaid=" + this.getOaid() + ", imeiMd5=" + this.getImeiMd5() + ", idfaMd5=" + this.getIdfaMd5() + ", groupId=" + this.getGroupId() + ", campaignId=" + this.getCampaignId() + ", creativeId=" + this.getCreativeId() + ", campaignName=" + this.getCampaignName() + ", mac=" + this.getMac() + ", macMd5=" + this.getMacMd5() + ", ts=" + this.getTs() + ", ip=" + this.getIp() + ", sence=" + this.getSence() + ", callbackUrl=" + this.getCallbackUrl() + ", isConvert=" + this.getIsConvert() + ")";
    }
}
