package com.lantabex.vot;

import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.EncodeUtils;
import com.lantabex.vot.elem.main.MainAty;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {
    /** A message from peer in the app's wrapped form: 32 characters, then Base64 of {touid, msgid, msgbody}. */
    static TIMMessage incoming(JSONObject peer, String to, String type, JSONObject body) {
        JSONObject user = new JSONObject().fluentPut("uid", peer.getString("uid")).fluentPut("nickname", peer.getString("nickname"))
                .fluentPut("gender", peer.getIntValue("gender")).fluentPut("age", peer.getString("age")).fluentPut("head", peer.getJSONObject("head"));
        JSONObject msgbody = new JSONObject().fluentPut("user", user).fluentPut("id", System.currentTimeMillis()).fluentPut("msgType", type)
                .fluentPut("messageBody", body.fluentPut("sendTime", System.currentTimeMillis() / 1000));
        String wire = new JSONObject().fluentPut("touid", to).fluentPut("msgid", "m" + System.nanoTime()).fluentPut("msgbody", msgbody).toJSONString();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("00000000000000000000000000000000" + EncodeUtils.encodeToString(wire.getBytes())).getBytes());
        elem.setExt(msgbody.toJSONString().getBytes());
        elem.setDesc(body.getString("content"));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    @Test
    public void explore() {
        JSONObject me = StubServer.createUser("Mia", 2, 1), peer = StubServer.createUser("Leo", 1, 1);
        Phone phone = new Phone().signedIn(me).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        assertNotNull(home);
        phone.run(1000);
        home.navigationBar.getViewPager().L(1, false);
        phone.run(500);
        TIMManager.getInstance().deliverIncoming(peer.getString("uid"), incoming(peer, me.getString("uid"), "text", new JSONObject().fluentPut("content", "你好")));
        phone.run(1500);
        System.out.println("TEXTS " + Phone.texts(home.getWindow().getDecorView(), new ArrayList<>()));
    }
}
