package com.lantabex.vot;

import com.lantabex.vot.elem.cht.info.AudioInfo_;
import com.lantabex.vot.elem.cht.info.ConverInfo_;
import com.lantabex.vot.elem.cht.info.GiftInfo_;
import com.lantabex.vot.elem.cht.info.ImageInfo_;
import com.lantabex.vot.elem.cht.info.LocationInfo_;
import com.lantabex.vot.elem.cht.info.MsgBodyInfo_;
import com.lantabex.vot.elem.cht.info.MsgContInfo_;
import com.lantabex.vot.elem.cht.info.User_;
import com.lantabex.vot.info.AcctInfo_;
import com.lantabex.vot.info.VideoInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Defines the ObjectBox model of the stored entities and creates the store builder for them.
 */
public class MyObjectBox {

    /**
     * Each define method adds one entity. Every entity's property with the highest id supplies the
     * pair on the second line; here that is imageUrl's (4, 7041554791941364573L).
     */
    public static void defineAcctInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AcctInfo");
        entityBuilder.e(14, 8849696011493530265L).f(4, 7041554791941364573L);
        entityBuilder.d(1);
        // Every entity starts with a property of id 1 followed by c(1). Here that property is
        // userId; in all the other entities it is gId.
        entityBuilder.property("userId", 6).d(1, 4536935088037429839L).c(1);
        entityBuilder.property("uid", 9).d(2, 6754364497184403003L);
        entityBuilder.property("passWord", 9).d(3, 2456478088331323929L);
        entityBuilder.property("imageUrl", 9).d(4, 7041554791941364573L);
        entityBuilder.entityDone();
    }

    public static void defineAudioInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AudioInfo");
        entityBuilder.e(17, 1380019944632212794L).f(4, 5254644850526574553L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 4120953603131287897L).c(1);
        entityBuilder.property("id", 9).d(2, 976727342405239005L);
        entityBuilder.property("ltime", 5).d(3, 835883516688647199L).c(4);
        entityBuilder.property("url", 9).d(4, 5254644850526574553L);
        entityBuilder.entityDone();
    }

    public static void defineConverInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ConverInfo");
        entityBuilder.e(20, 6366991088098218531L).f(8, 3953928837108587459L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 228291636345680359L).c(1);
        entityBuilder.property("id", 9).d(2, 7567443421810717103L);
        entityBuilder.property("isread", 5).d(3, 6037643268328668487L).c(4);
        entityBuilder.property("type", 5).d(4, 8971389488806832217L).c(4);
        entityBuilder.property("sendtime", 6).d(5, 3783065826247726546L).c(4);
        entityBuilder.property("content", 9).d(6, 7760986070084445016L);
        entityBuilder.property("sendId", 9).d(7, 3965450324587406229L);
        // Relation to the entity registered as "User", so the string must match a name passed to
        // modelBuilder.entity. Its trailing pair (17, 4531873029128688536L) is the highest such
        // pair in the model and is repeated in buildModelBytes.
        entityBuilder.property("touserId", "User", "touser", 11).d(8, 3953928837108587459L).c(1548).e(17, 4531873029128688536L);
        entityBuilder.entityDone();
    }

    public static void defineGiftInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GiftInfo");
        entityBuilder.e(15, 2528685132419072950L).f(13, 1366076865528498705L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 7276386960900860493L).c(1);
        entityBuilder.property("id", 9).d(2, 2166577227701549211L);
        entityBuilder.property("title", 9).d(3, 8397303194850386430L);
        entityBuilder.property("content", 9).d(4, 8438612922171434542L);
        entityBuilder.property("img", 9).d(5, 8941763530512193182L);
        entityBuilder.property("url", 9).d(6, 4707091911184735137L);
        entityBuilder.property("quieturl", 9).d(7, 7931266247663122298L);
        entityBuilder.property("price", 5).d(8, 7166247933262878457L).c(4);
        entityBuilder.property("animationtype", 5).d(9, 8616928616503116932L).c(4);
        entityBuilder.property("is_selected", 1).d(10, 4154026968247175668L).c(4);
        entityBuilder.property("count", 5).d(11, 6340345392395313125L).c(4);
        entityBuilder.property("giftid", 9).d(12, 7140643300903598333L);
        entityBuilder.property("demand", 1).d(13, 1366076865528498705L).c(4);
        entityBuilder.entityDone();
    }

    public static void defineImageInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageInfo");
        entityBuilder.e(12, 5318081756625677929L).f(5, 8220381400104642037L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 8934052378674198361L).c(1);
        entityBuilder.property("id", 9).d(2, 431563133325246508L);
        entityBuilder.property("url", 9).d(3, 1662109933681226960L);
        entityBuilder.property("status", 5).d(4, 3897153122268890814L).c(4);
        entityBuilder.property("seetype", 5).d(5, 8220381400104642037L).c(4);
        entityBuilder.entityDone();
    }

    public static void defineLocationInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocationInfo");
        entityBuilder.e(19, 3451523724168014565L).f(3, 7162308105809917494L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 1758131078396266874L).c(1);
        entityBuilder.property("longitude", 8).d(2, 95983020270126418L).c(4);
        entityBuilder.property("latitude", 8).d(3, 7162308105809917494L).c(4);
        entityBuilder.entityDone();
    }

    public static void defineMsgBodyInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MsgBodyInfo");
        entityBuilder.e(18, 4831495448573428120L).f(8, 1665565249576398523L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 93446355075519893L).c(1);
        entityBuilder.property("sendTime", 6).d(2, 6262356875018174801L).c(4);
        entityBuilder.property("content", 9).d(3, 8476867802761345830L);
        // Relation properties name their target entity by string. AudioInfo, VideoInfo,
        // LocationInfo, GiftInfo and ImageInfo are all defined in this class. Their trailing ids
        // 12 to 16 are distinct from those of the other relations (6, 10, 11 and 17).
        entityBuilder.property("voiceId", "AudioInfo", "voice", 11).d(4, 2896828396102308386L).c(1548).e(12, 8061983802534538172L);
        entityBuilder.property("videoId", "VideoInfo", "video", 11).d(5, 3963604975039066623L).c(1548).e(13, 6663588215401026284L);
        entityBuilder.property("locationId", "LocationInfo", "location", 11).d(6, 1284110850871769087L).c(1548).e(14, 4423275740686917L);
        entityBuilder.property("giftId", "GiftInfo", "gift", 11).d(7, 8271367173596159037L).c(1548).e(15, 1210795608645521207L);
        entityBuilder.property("imageId", "ImageInfo", "image", 11).d(8, 1665565249576398523L).c(1548).e(16, 7239877588498014727L);
        entityBuilder.entityDone();
    }

    public static void defineMsgContInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MsgContInfo");
        entityBuilder.e(16, 4231144474896741346L).f(8, 3216379076331963924L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 1453238152650039625L).c(1);
        entityBuilder.property("id", 9).d(2, 2408380245864212081L);
        entityBuilder.property("msgType", 9).d(3, 1902057770120817172L);
        entityBuilder.property("answerId", 9).d(4, 2544225298314549643L);
        entityBuilder.property("mType", 5).d(5, 7627553277445877902L).c(4);
        entityBuilder.property("state", 5).d(6, 5617282790362799844L).c(4);
        entityBuilder.property("messageBodyId", "MsgBodyInfo", "messageBody", 11).d(7, 2930967573630899761L).c(1548).e(10, 3159453322449430703L);
        entityBuilder.property("userId", "User", "user", 11).d(8, 3216379076331963924L).c(1548).e(11, 5295324215774865311L);
        entityBuilder.entityDone();
    }

    public static void defineUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // Properties are listed out of id order. grade_wealth has 14, the highest id, so it
        // supplies this pair even though remark (12) and headId (9) come after it. Ids 1 to 14 are
        // each used exactly once.
        entityBuilder.e(5, 1275824822756318700L).f(14, 1817510309925302702L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 2206565499568873344L).c(1);
        entityBuilder.property("uid", 9).d(2, 8679603131951197022L);
        entityBuilder.property("gender", 5).d(3, 192089565201970048L).c(4);
        entityBuilder.property("age", 9).d(4, 1111989988730630618L);
        entityBuilder.property("nickname", 9).d(5, 7850335995454681498L);
        entityBuilder.property("vipgrade", 5).d(6, 8313426655791913615L).c(4);
        entityBuilder.property("vip", 5).d(7, 6587890885886210510L).c(4);
        entityBuilder.property("gold", 5).d(8, 8007823371169232844L).c(4);
        entityBuilder.property("longitude", 8).d(10, 194520454637564678L).c(4);
        entityBuilder.property("latitude", 8).d(11, 5280803892360594613L).c(4);
        entityBuilder.property("charm_grade", 5).d(13, 5738958871693670396L).c(4);
        entityBuilder.property("grade_wealth", 5).d(14, 1817510309925302702L).c(4);
        entityBuilder.property("remark", 9).d(12, 8481435263241839437L);
        entityBuilder.property("headId", "ImageInfo", "head", 11).d(9, 2794795602694861145L).c(1548).e(6, 4338971797936167449L);
        entityBuilder.entityDone();
    }

    public static void defineVideoInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoInfo");
        entityBuilder.e(13, 5376734982502128614L).f(6, 5527810537500394372L);
        entityBuilder.d(1);
        entityBuilder.property("gId", 6).d(1, 7606088042124295352L).c(1);
        entityBuilder.property("id", 9).d(2, 2267149507075634798L);
        entityBuilder.property("ltime", 5).d(3, 7489490173661221043L).c(4);
        entityBuilder.property("url", 9).d(4, 6429841331989178911L);
        entityBuilder.property("imageurl", 9).d(5, 8215110385675672425L);
        entityBuilder.property("status", 5).d(6, 5527810537500394372L).c(4);
        entityBuilder.entityDone();
    }

    /**
     * Registers the generated classes for the same ten entities that buildModelBytes defines. An
     * entity added to or removed from one list must be changed in the other as well.
     */
    public static BoxStoreBuilder createBoxStore() {
        BoxStoreBuilder b = new BoxStoreBuilder(buildModelBytes());
        b.entity(GiftInfo_.__INSTANCE);
        b.entity(MsgContInfo_.__INSTANCE);
        b.entity(AudioInfo_.__INSTANCE);
        b.entity(User_.__INSTANCE);
        b.entity(MsgBodyInfo_.__INSTANCE);
        b.entity(LocationInfo_.__INSTANCE);
        b.entity(ImageInfo_.__INSTANCE);
        b.entity(ConverInfo_.__INSTANCE);
        b.entity(VideoInfo_.__INSTANCE);
        b.entity(AcctInfo_.__INSTANCE);
        return b;
    }

    /**
     * Builds the model bytes handed to BoxStoreBuilder. The define calls run in the same order as
     * the registrations in createBoxStore.
     */
    public static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats ConverInfo's pair (20, 6366991088098218531L), the highest entity id; the other
        // nine use ids 5 and 12 to 19.
        modelBuilder.d(20, 6366991088098218531L);
        // Repeats the trailing pair of ConverInfo.touserId, the highest of the relation ids 6 and
        // 10 to 17.
        modelBuilder.e(17, 4531873029128688536L);
        modelBuilder.f(0, 0L);
        defineGiftInfo(modelBuilder);
        defineMsgContInfo(modelBuilder);
        defineAudioInfo(modelBuilder);
        defineUser(modelBuilder);
        defineMsgBodyInfo(modelBuilder);
        defineLocationInfo(modelBuilder);
        defineImageInfo(modelBuilder);
        defineConverInfo(modelBuilder);
        defineVideoInfo(modelBuilder);
        defineAcctInfo(modelBuilder);
        return modelBuilder.build();
    }
}
