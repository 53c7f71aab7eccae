/*
 * Generic CRUD service for notice records plus one send operation.
 */
package cn.com.mivinia.track.service;

import cn.com.mivinia.track.entity.TaobaoNotice;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface TaobaoNoticeService extends IService<TaobaoNotice> {

    /**
     * Sends one notice built from these values and persists it.
     */
    void sendNotice(String campaignId, String campaignName, String creativeId, String imeiMd5, String idfaMd5, String oaid, String callbackUrl);

}
