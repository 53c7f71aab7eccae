/*
 * Builds a notice record from campaign, creative and device identifiers plus fixed placeholder
 * values, posts its fields as form parameters to a configured tracking URL, then stores the record
 * together with the response text through the inherited save.
 */
package cn.com.mivinia.track.service.impl;

import cn.com.mivinia.track.entity.TaobaoNotice;
import cn.com.mivinia.track.mapper.TaobaoNoticeMapper;
import cn.com.mivinia.track.service.TaobaoNoticeService;
import cn.com.mivinia.track.utils.HttpUtils;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class TaobaoNoticeServiceImpl extends ServiceImpl<TaobaoNoticeMapper, TaobaoNotice> implements TaobaoNoticeService {

    /**
     * Endpoint for every POST, read from the taobao.track-url property.
     */
    @Value("${taobao.track-url}")
    private String url;

    @Override
    public void sendNotice(String campaignId, String campaignName, String creativeId, String imeiMd5, String idfaMd5, String oaid, String callbackUrl) {

        TaobaoNotice taobaoNotice = new TaobaoNotice();

        taobaoNotice.setAdid(campaignId);
        taobaoNotice.setAdname(campaignName);
        // Advertising space, app, channel, provider name and task id are constants, identical for
        // every notice.
        taobaoNotice.setAdvertisingSpaceId("YOUR_ADVERTISING_SPACE_ID");
        taobaoNotice.setApp("1");
        taobaoNotice.setCallbackUrl(callbackUrl);
        taobaoNotice.setChannel("YOUR_CHANNEL_ID");
        taobaoNotice.setCid(creativeId);
        taobaoNotice.setOaid(oaid);
        taobaoNotice.setIdfaMd5(idfaMd5);
        taobaoNotice.setImeiMd5(imeiMd5);
        taobaoNotice.setServiceProviderName("示例服务商");
        taobaoNotice.setTaskId("YOUR_TASK_ID");

        // Request keys mirror the entity fields; these key names are what the endpoint receives,
        // so renaming one changes the request.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("adid", taobaoNotice.getAdid());
        paramMap.put("oaid", taobaoNotice.getOaid());
        paramMap.put("adname", taobaoNotice.getAdname());
        paramMap.put("advertisingSpaceId", taobaoNotice.getAdvertisingSpaceId());
        paramMap.put("app", taobaoNotice.getApp());
        paramMap.put("callbackUrl", taobaoNotice.getCallbackUrl());
        paramMap.put("channel", taobaoNotice.getChannel());
        paramMap.put("cid", taobaoNotice.getCid());
        paramMap.put("imeiMd5", taobaoNotice.getImeiMd5());
        paramMap.put("idfaMd5", taobaoNotice.getIdfaMd5());
        paramMap.put("serviceProviderName", taobaoNotice.getServiceProviderName());
        paramMap.put("taskId", taobaoNotice.getTaskId());

        // No headers are passed; the raw response is printed to stdout and kept on the record.
        String response = HttpUtils.httpPostParamRequest(url, paramMap, null);
        System.out.println(response);
        taobaoNotice.setResponse(response);

        // Saving comes after the request, so if the request throws, nothing is stored.
        this.save(taobaoNotice);
    }
}
