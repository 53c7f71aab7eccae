/*
 * Handles two tracking requests. /click saves an ad click as a ClickInfo row and, for the taobao
 * advertiser, sends a notice carrying a convert link whose click_id is the new row id. /convert
 * reads click_id as that ClickInfo id, calls the supplied callback URL when isPublicHttpUrl allows
 * it, and saves a ConvertInfo with the outcome. It then marks the matching click as converted.
 * Both handlers return the same fixed JSON success text whatever happened.
 */
package cn.com.mivinia.track.controller;

import cn.com.mivinia.track.entity.ClickInfo;
import cn.com.mivinia.track.entity.ConvertInfo;
import cn.com.mivinia.track.service.ClickInfoService;
import cn.com.mivinia.track.service.ConvertInfoService;
import cn.com.mivinia.track.service.TaobaoNoticeService;
import cn.com.mivinia.track.utils.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/")
public class TrackController {
	@Autowired
	private ClickInfoService clickInfoService;
	@Autowired
	private TaobaoNoticeService taobaoNoticeService;

	@Autowired
	private ConvertInfoService convertInfoService;

	/**
	 * click_id is parsed first. A missing or non-numeric value throws NumberFormatException, which
	 * skips every save and still returns success.
	 */
	@ResponseBody
	@RequestMapping(value = "/convert")
	public String convert(HttpServletRequest request, HttpServletResponse response) {
		// Printed before any parsing, so requests that are later rejected still appear on standard
		// output.
		System.out.println(request.getQueryString());
		try {
			String clickId = request.getParameter("click_id");
			Long id = Long.parseLong(clickId);
			String callbackUrl = request.getParameter("callback_url");
			String transformType = request.getParameter("transformType");
			// Only the exact strings "1" and "2" append event_type and event_time, in current
			// epoch milliseconds. For example, callback_url "X?a=b" with transformType 2 becomes
			// "X?a=b&event_type=2&event_time=" plus that number. Any other value leaves the URL as
			// given.
			if (transformType != null) {
				if (transformType.equals("1")) {
					callbackUrl = callbackUrl + "&event_type=1&event_time=" + new Date().getTime();
				} else if (transformType.equals("2")) {
					callbackUrl = callbackUrl + "&event_type=2&event_time=" + new Date().getTime();
				}
			}

			// The callback is requested only when isPublicHttpUrl accepts it; otherwise the stored
			// response is null.
			String result = isPublicHttpUrl(callbackUrl) ? HttpUtils.httpGetRequest(callbackUrl) : null;
			ConvertInfo convertInfo = new ConvertInfo();
			convertInfo.setCallbackUrl(callbackUrl);
			convertInfo.setClickId(id);
			convertInfo.setTransformType(transformType);
			convertInfo.setResponse(result);
			// The ConvertInfo row is saved before the lookup, so it is kept even when click_id
			// matches no ClickInfo.
			convertInfoService.save(convertInfo);
			ClickInfo clickInfo = clickInfoService.getById(id);
			// An unknown id leaves nothing to update; a known one has isConvert changed from the 0
			// written by click to 1.
			if (clickInfo != null) {
				clickInfo.setIsConvert(1);
				clickInfoService.updateById(clickInfo);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return "{\"code\":200,\"result\":\"success\"}";
	}

	/**
	 * Returns true only for an http or https URL with a non-empty host whose every resolved
	 * address is outside the any-local, loopback, link-local, site-local and multicast ranges.
	 * Null, malformed or unresolvable input yields false. A host name triggers a DNS lookup here.
	 */
	private static boolean isPublicHttpUrl(String url) {
		if (url == null) {
			return false;
		}
		try {
			URL parsed = new URL(url);
			String protocol = parsed.getProtocol();
			if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
				return false;
			}
			String host = parsed.getHost();
			if (host == null || host.isEmpty()) {
				return false;
			}
			// A single disallowed address among several resolved ones rejects the whole URL.
			for (InetAddress address : InetAddress.getAllByName(host)) {
				if (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
						|| address.isSiteLocalAddress() || address.isMulticastAddress()) {
					return false;
				}
			}
			return true;
		} catch (MalformedURLException | UnknownHostException e) {
			return false;
		}
	}

	/**
	 * Saves the click before the taobao notice is built, because the notice's convert link needs
	 * the id generated by that insert.
	 */
	@ResponseBody
	@RequestMapping("/click")
	public String click(HttpServletRequest request, HttpServletResponse response) {

		try {
			String os = request.getParameter("os_type");
			String platform = request.getParameter("platform");
			String advertisor = request.getParameter("advertisor");
			String groupId = request.getParameter("group_id");
			String campaignId = request.getParameter("compaign_id");
			String creativeId = request.getParameter("creative_id");
			String campaignName = request.getParameter("campaign_name");
			String mac = request.getParameter("mac");
			String macMd5 = request.getParameter("mac_md5");
			String ts = request.getParameter("ts");
			String ip = request.getParameter("ip");
			String sence = request.getParameter("sence");
			String callbackUrl = request.getParameter("callback_url");
			String imeiMd5 = null;
			String idfaMd5 = null;
			String oaid = null;
			// Device ids are read only when os_type is exactly "Android" (imei_md5 and oaid) or
			// "IOS" (idfa_md5). Any other or missing value stores all three as null.
			if (os != null) {
				if (os.equals("Android")) {
					imeiMd5 = request.getParameter("imei_md5");
					oaid = request.getParameter("oaid");
				} else if (os.equals("IOS")) {
					idfaMd5 = request.getParameter("idfa_md5");
				}
			}

			ClickInfo clickInfo = new ClickInfo();
			clickInfo.setAdvertisor(advertisor);
			clickInfo.setCallbackUrl(callbackUrl);
			clickInfo.setCampaignId(campaignId);
			clickInfo.setCampaignName(campaignName);
			clickInfo.setCreativeId(creativeId);
			clickInfo.setGroupId(groupId);
			clickInfo.setIdfaMd5(idfaMd5);
			clickInfo.setImeiMd5(imeiMd5);
			clickInfo.setOaid(oaid);
			// Every new click starts unconverted; /convert sets this flag to 1.
			clickInfo.setIsConvert(0);
			clickInfo.setIp(ip);
			clickInfo.setMac(mac);
			clickInfo.setMacMd5(macMd5);
			clickInfo.setOsType(os);
			clickInfo.setPlatform(platform);
			clickInfo.setSence(sence);
			try {
				// ts is read as epoch milliseconds, so "1000" becomes one second after the epoch.
				clickInfo.setTs(new Date(Long.parseLong(ts)));
			} catch (NumberFormatException e) {
				// missing or unparsable ts is left unset
			}

			clickInfoService.save(clickInfo);
			if (advertisor != null) {
				if (advertisor.equals("taobao")) {
					try {
						// A null callback is sent as an empty callback_url. Otherwise it is
						// URL-encoded, so its own ? and & characters stay inside this one
						// parameter.
						String convertUrl = "http://track.example/convert?click_id=" + clickInfo.getId()
								+ "&callback_url=" + (callbackUrl == null ? "" : URLEncoder.encode(callbackUrl, "utf-8"));
						taobaoNoticeService.sendNotice(campaignId, campaignName, creativeId, imeiMd5, idfaMd5, oaid,
								convertUrl);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return "{\"code\":200,\"result\":\"success\"}";
	}

}
