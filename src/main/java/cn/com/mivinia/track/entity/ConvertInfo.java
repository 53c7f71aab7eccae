/*
 * Maps one row of tb_convert_info through MyBatis-Plus: a conversion that points back to a stored
 * click by clickId, the callback URL used for it and the body that callback returned. The test
 * reads these rows back by clickId or by callbackUrl after it calls the convert endpoint.
 */
package cn.com.mivinia.track.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("tb_convert_info")
public class ConvertInfo {

    /**
     * ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 点击ID
     */
    private Long clickId;
    /**
     * 转化类型
     */
    private String transformType;
    /**
     * 回调地址
     */
    private String callbackUrl;
    /**
     * 回调响应
     */
    private String response;

    public Long getId() {
        return id;
    }

    public Long getClickId() {
        return clickId;
    }

    public String getTransformType() {
        return transformType;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Stays null on a new object; with IdType.AUTO the database generates the key on insert and
     * MyBatis-Plus writes it back here.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setClickId(final Long clickId) {
        this.clickId = clickId;
    }

    public void setTransformType(final String transformType) {
        this.transformType = transformType;
    }

    public void setCallbackUrl(final String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setResponse(final String response) {
        this.response = response;
    }
}
