/*
 * Runs the whole application with MockMvc against a local HTTP server that records the form fields
 * posted to it, then checks the click and convert endpoints through the rows they saved. A static
 * block starts that server on a free port before Spring starts, and the property source points the
 * app's tracking URL at it. Each test creates its own click with a random campaign name, so rows
 * left by other tests are never matched. The received map is shared by every request in the run
 * and is never cleared.
 */
package cn.com.mivinia.track.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import cn.com.mivinia.track.entity.ClickInfo;
import cn.com.mivinia.track.entity.ConvertInfo;
import cn.com.mivinia.track.entity.TaobaoNotice;
import cn.com.mivinia.track.service.ClickInfoService;
import cn.com.mivinia.track.service.ConvertInfoService;
import cn.com.mivinia.track.service.TaobaoNoticeService;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class TrackControllerTest {

    /**
     * Both endpoints must answer with this body, including for a non-numeric click_id.
     */
    private static final String SUCCESS = "{\"code\":200,\"result\":\"success\"}";

    /** Stands in for Taobao's tracking endpoint: keeps the form fields it got and answers with their count. */
    private static final HttpServer TAOBAO;
    private static final Map<String, String> received = new HashMap<>();

    static {
        try {
            // Port 0 lets the system pick a free port, which is read later through getAddress().
            TAOBAO = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        TAOBAO.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Splits the form body into decoded pairs; a repeated key keeps its last value, and
            // keys from earlier requests stay in the map.
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            // The count covers every distinct key seen so far in the run, not only this request's
            // keys.
            byte[] reply = ("{\"fields\":" + received.size() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        TAOBAO.start();
    }

    @DynamicPropertySource
    static void taobaoUrl(DynamicPropertyRegistry registry) {
        // Registered before the context is built, using the port of the server the static block
        // already started. The app then posts to /adstrack/track.json?action=2 on that port.
        registry.add("taobao.track-url", () -> "http://127.0.0.1:" + TAOBAO.getAddress().getPort() + "/adstrack/track.json?action=2");
    }

    @AfterAll
    static void stopTaobao() {
        // Stops at once, without waiting for open exchanges.
        TAOBAO.stop(0);
    }

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ClickInfoService clickInfoService;
    @Autowired
    private ConvertInfoService convertInfoService;
    @Autowired
    private TaobaoNoticeService taobaoNoticeService;

    private ClickInfo click(String os, String ts, String advertisor) throws Exception {
        // A random name makes the campaign unique, so the lookup by campaign name finds only this
        // click, and one() gets the single row it expects.
        String name = UUID.randomUUID().toString();
        mvc.perform(get("/click").param("os_type", os).param("platform", "p").param("advertisor", advertisor)
                .param("compaign_id", name).param("campaign_name", name).param("ts", ts)
                .param("callback_url", "http://cb.example/back?a=1&b=2")
                .param("imei_md5", "imei").param("oaid", "oaid").param("idfa_md5", "idfa"))
                .andExpect(content().string(SUCCESS));
        return clickInfoService.lambdaQuery().eq(ClickInfo::getCampaignName, name).one();
    }

    @Test
    void clickKeepsTheIdsOfItsOs() throws Exception {
        ClickInfo android = click("Android", "1700000000000", "other");
        assertEquals("imei", android.getImeiMd5());
        assertEquals("oaid", android.getOaid());
        assertNull(android.getIdfaMd5());
        // A new click starts unconverted.
        assertEquals(0, android.getIsConvert());
        assertEquals("http://cb.example/back?a=1&b=2", android.getCallbackUrl());
        // Compared in whole seconds: 1700000000000 ms gives 1700000000 on both sides, so any
        // millisecond part is ignored.
        assertEquals(1700000000000L / 1000, android.getTs().getTime() / 1000);

        // A non-numeric ts leaves the timestamp null without failing the request.
        ClickInfo ios = click("IOS", "not-a-number", "other");
        assertEquals("idfa", ios.getIdfaMd5());
        assertNull(ios.getImeiMd5());
        assertNull(ios.getOaid());
        assertNull(ios.getTs());

        // An OS other than Android and IOS keeps no device ids.
        ClickInfo other = click("Linux", null, "other");
        assertNull(other.getImeiMd5());
        assertNull(other.getOaid());
        assertNull(other.getIdfaMd5());
    }

    @Test
    void taobaoClickPostsTheNoticeAndSavesTheReply() throws Exception {
        ClickInfo click = click("IOS", "1700000000000", "taobao");
        assertEquals("idfa", received.get("idfaMd5"));
        assertEquals(click.getCampaignId(), received.get("adid"));
        // The notice's callback points back at the app's convert URL with the new click id and the
        // original callback URL-encoded, so its & arrives as %26.
        assertEquals("http://track.example/convert?click_id=" + click.getId() + "&callback_url="
                + URLEncoder.encode("http://cb.example/back?a=1&b=2", "utf-8"), received.get("callbackUrl"));

        TaobaoNotice notice = taobaoNoticeService.lambdaQuery().eq(TaobaoNotice::getAdid, click.getCampaignId()).one();
        // The saved response is the server's reply body, unchanged.
        assertEquals("{\"fields\":12}", notice.getResponse());
        assertEquals("示例服务商", notice.getServiceProviderName());
    }

    @Test
    void convertMarksTheClickAndFetchesNoLocalCallback() throws Exception {
        ClickInfo click = click("Android", "1700000000000", "other");
        mvc.perform(get("/convert").param("click_id", String.valueOf(click.getId()))
                .param("callback_url", "http://127.0.0.1:1/back?a=1").param("transformType", "1"))
                .andExpect(content().string(SUCCESS));

        ConvertInfo convert = convertInfoService.lambdaQuery().eq(ConvertInfo::getClickId, click.getId()).one();
        assertNotNull(convert);
        assertEquals("1", convert.getTransformType());
        // The stored callback is the given URL with event_type=1 and a numeric event_time appended
        // after the existing a=1.
        assertTrue(convert.getCallbackUrl().matches("http://127\\.0\\.0\\.1:1/back\\?a=1&event_type=1&event_time=\\d+"));
        assertNull(convert.getResponse());
        // Converting also moves the click's isConvert from 0 to 1.
        assertEquals(1, clickInfoService.getById(click.getId()).getIsConvert());

        // A unique URL lets the count below see only rows from this request.
        String tag = "http://127.0.0.1:1/" + UUID.randomUUID();
        mvc.perform(get("/convert").param("click_id", "abc").param("callback_url", tag))
                .andExpect(content().string(SUCCESS));
        // A non-numeric click_id still gets the success body but stores no conversion.
        assertEquals(0, convertInfoService.lambdaQuery().eq(ConvertInfo::getCallbackUrl, tag).count());
    }
}
