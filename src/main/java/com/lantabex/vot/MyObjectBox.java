/*
 * Builds the ObjectBox schema for ten stored entities as model bytes and hands it, with each
 * entity's generated info object, to a BoxStoreBuilder. buildModelBytes records the highest
 * entity, index and relation ids, calls one define method per entity, then serializes the model.
 * createBoxStore wraps those bytes and registers the matching info instances in the same order.
 * Each define method opens an entity with its numeric id and uid, declares its last property id,
 * adds each property with a type code, an id pair and flags, and closes it with entityDone. The
 * store matches existing data by these id and uid pairs, so they must stay unchanged between
 * builds.
 */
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
     * Declares the account entity; unlike the others, its id property is named userId.
     */
    public static void defineAcctInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AcctInfo");
        // lastPropertyId repeats the id pair of the property with the highest id, here imageUrl
        // (4); a new property needs the next id, 5, with a fresh uid, and this call must then
        // point at it.
        entityBuilder.id(14, 8849696011493530265L).lastPropertyId(4, 7041554791941364573L);
        entityBuilder.flags(1);
        // Every entity starts with a property of id 1 followed by flags(1). Here that property is
        // userId; in all the other entities it is gId.
        entityBuilder.property("userId", 6).id(1, 4536935088037429839L).flags(1);
        // Text columns use type code 9 and the long id column uses 6; these are ObjectBox property
        // type numbers, not sizes.
        entityBuilder.property("uid", 9).id(2, 6754364497184403003L);
        entityBuilder.property("passWord", 9).id(3, 2456478088331323929L);
        entityBuilder.property("imageUrl", 9).id(4, 7041554791941364573L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the audio entity that MsgBodyInfo links to through voiceId.
     */
    public static void defineAudioInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AudioInfo");
        entityBuilder.id(17, 1380019944632212794L).lastPropertyId(4, 5254644850526574553L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 4120953603131287897L).flags(1);
        entityBuilder.property("id", 9).id(2, 976727342405239005L);
        // In every entity here the numeric columns other than the id carry flags(4), while the
        // text columns carry no flags.
        entityBuilder.property("ltime", 5).id(3, 835883516688647199L).flags(4);
        entityBuilder.property("url", 9).id(4, 5254644850526574553L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the conversation entity, which has the highest entity id (20) and the highest index
     * id (17) in the model.
     */
    public static void defineConverInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ConverInfo");
        entityBuilder.id(20, 6366991088098218531L).lastPropertyId(8, 3953928837108587459L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 228291636345680359L).flags(1);
        entityBuilder.property("id", 9).id(2, 7567443421810717103L);
        entityBuilder.property("isread", 5).id(3, 6037643268328668487L).flags(4);
        entityBuilder.property("type", 5).id(4, 8971389488806832217L).flags(4);
        entityBuilder.property("sendtime", 6).id(5, 3783065826247726546L).flags(4);
        entityBuilder.property("content", 9).id(6, 7760986070084445016L);
        entityBuilder.property("sendId", 9).id(7, 3965450324587406229L);
        // A link property names its target entity and relation field before type code 11, uses the
        // same flags(1548) as every other link here, and needs its own index id; 17 is repeated by
        // lastIndexId in buildModelBytes.
        entityBuilder.property("touserId", "User", "touser", 11).id(8, 3953928837108587459L).flags(1548).indexId(17, 4531873029128688536L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the gift entity, whose thirteen property ids run 1 to 13 in declaration order.
     */
    public static void defineGiftInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GiftInfo");
        entityBuilder.id(15, 2528685132419072950L).lastPropertyId(13, 1366076865528498705L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 7276386960900860493L).flags(1);
        entityBuilder.property("id", 9).id(2, 2166577227701549211L);
        entityBuilder.property("title", 9).id(3, 8397303194850386430L);
        entityBuilder.property("content", 9).id(4, 8438612922171434542L);
        entityBuilder.property("img", 9).id(5, 8941763530512193182L);
        entityBuilder.property("url", 9).id(6, 4707091911184735137L);
        entityBuilder.property("quieturl", 9).id(7, 7931266247663122298L);
        entityBuilder.property("price", 5).id(8, 7166247933262878457L).flags(4);
        entityBuilder.property("animationtype", 5).id(9, 8616928616503116932L).flags(4);
        // Type code 1 appears only on is_selected and demand, the two flag-like columns.
        entityBuilder.property("is_selected", 1).id(10, 4154026968247175668L).flags(4);
        entityBuilder.property("count", 5).id(11, 6340345392395313125L).flags(4);
        entityBuilder.property("giftid", 9).id(12, 7140643300903598333L);
        entityBuilder.property("demand", 1).id(13, 1366076865528498705L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares the image entity, which User links to through headId and MsgBodyInfo through
     * imageId.
     */
    public static void defineImageInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageInfo");
        entityBuilder.id(12, 5318081756625677929L).lastPropertyId(5, 8220381400104642037L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 8934052378674198361L).flags(1);
        entityBuilder.property("id", 9).id(2, 431563133325246508L);
        entityBuilder.property("url", 9).id(3, 1662109933681226960L);
        entityBuilder.property("status", 5).id(4, 3897153122268890814L).flags(4);
        entityBuilder.property("seetype", 5).id(5, 8220381400104642037L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares the location entity; its two coordinate columns use type code 8, as do the matching
     * columns in User.
     */
    public static void defineLocationInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocationInfo");
        entityBuilder.id(19, 3451523724168014565L).lastPropertyId(3, 7162308105809917494L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 1758131078396266874L).flags(1);
        entityBuilder.property("longitude", 8).id(2, 95983020270126418L).flags(4);
        entityBuilder.property("latitude", 8).id(3, 7162308105809917494L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares the message body entity, which holds five links, one to each media entity, with
     * index ids 12 to 16.
     */
    public static void defineMsgBodyInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MsgBodyInfo");
        entityBuilder.id(18, 4831495448573428120L).lastPropertyId(8, 1665565249576398523L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 93446355075519893L).flags(1);
        entityBuilder.property("sendTime", 6).id(2, 6262356875018174801L).flags(4);
        entityBuilder.property("content", 9).id(3, 8476867802761345830L);
        // Each link target must also be defined in this model; AudioInfo, VideoInfo, LocationInfo,
        // GiftInfo and ImageInfo all are.
        entityBuilder.property("voiceId", "AudioInfo", "voice", 11).id(4, 2896828396102308386L).flags(1548).indexId(12, 8061983802534538172L);
        entityBuilder.property("videoId", "VideoInfo", "video", 11).id(5, 3963604975039066623L).flags(1548).indexId(13, 6663588215401026284L);
        entityBuilder.property("locationId", "LocationInfo", "location", 11).id(6, 1284110850871769087L).flags(1548).indexId(14, 4423275740686917L);
        entityBuilder.property("giftId", "GiftInfo", "gift", 11).id(7, 8271367173596159037L).flags(1548).indexId(15, 1210795608645521207L);
        entityBuilder.property("imageId", "ImageInfo", "image", 11).id(8, 1665565249576398523L).flags(1548).indexId(16, 7239877588498014727L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the message container entity, which links to a MsgBodyInfo and to the User it
     * belongs to, with index ids 10 and 11.
     */
    public static void defineMsgContInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MsgContInfo");
        entityBuilder.id(16, 4231144474896741346L).lastPropertyId(8, 3216379076331963924L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 1453238152650039625L).flags(1);
        entityBuilder.property("id", 9).id(2, 2408380245864212081L);
        entityBuilder.property("msgType", 9).id(3, 1902057770120817172L);
        entityBuilder.property("answerId", 9).id(4, 2544225298314549643L);
        entityBuilder.property("mType", 5).id(5, 7627553277445877902L).flags(4);
        entityBuilder.property("state", 5).id(6, 5617282790362799844L).flags(4);
        entityBuilder.property("messageBodyId", "MsgBodyInfo", "messageBody", 11).id(7, 2930967573630899761L).flags(1548).indexId(10, 3159453322449430703L);
        entityBuilder.property("userId", "User", "user", 11).id(8, 3216379076331963924L).flags(1548).indexId(11, 5295324215774865311L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the user entity, which has the lowest entity id (5).
     */
    public static void defineUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // Call order is not id order: lastPropertyId names grade_wealth (14), though remark (12)
        // and headId (9) are added after it, because the model keys each column by its id.
        entityBuilder.id(5, 1275824822756318700L).lastPropertyId(14, 1817510309925302702L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 2206565499568873344L).flags(1);
        entityBuilder.property("uid", 9).id(2, 8679603131951197022L);
        entityBuilder.property("gender", 5).id(3, 192089565201970048L).flags(4);
        entityBuilder.property("age", 9).id(4, 1111989988730630618L);
        entityBuilder.property("nickname", 9).id(5, 7850335995454681498L);
        entityBuilder.property("vipgrade", 5).id(6, 8313426655791913615L).flags(4);
        entityBuilder.property("vip", 5).id(7, 6587890885886210510L).flags(4);
        entityBuilder.property("gold", 5).id(8, 8007823371169232844L).flags(4);
        entityBuilder.property("longitude", 8).id(10, 194520454637564678L).flags(4);
        entityBuilder.property("latitude", 8).id(11, 5280803892360594613L).flags(4);
        entityBuilder.property("charm_grade", 5).id(13, 5738958871693670396L).flags(4);
        entityBuilder.property("grade_wealth", 5).id(14, 1817510309925302702L).flags(4);
        entityBuilder.property("remark", 9).id(12, 8481435263241839437L);
        // headId holds index id 6; index ids in this model are not contiguous (6 and 10 to 17).
        entityBuilder.property("headId", "ImageInfo", "head", 11).id(9, 2794795602694861145L).flags(1548).indexId(6, 4338971797936167449L);
        entityBuilder.entityDone();
    }

    /**
     * Declares the video entity that MsgBodyInfo links to through videoId.
     */
    public static void defineVideoInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoInfo");
        entityBuilder.id(13, 5376734982502128614L).lastPropertyId(6, 5527810537500394372L);
        entityBuilder.flags(1);
        entityBuilder.property("gId", 6).id(1, 7606088042124295352L).flags(1);
        entityBuilder.property("id", 9).id(2, 2267149507075634798L);
        entityBuilder.property("ltime", 5).id(3, 7489490173661221043L).flags(4);
        entityBuilder.property("url", 9).id(4, 6429841331989178911L);
        entityBuilder.property("imageurl", 9).id(5, 8215110385675672425L);
        entityBuilder.property("status", 5).id(6, 5527810537500394372L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Each registered info object must describe an entity present in the model bytes. The builder
     * is returned unbuilt, so the caller can add settings before building the store.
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

    public static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 20 is ConverInfo's entity id, the highest of the ten; a new entity would take 21.
        modelBuilder.lastEntityId(20, 6366991088098218531L);
        modelBuilder.lastIndexId(17, 4531873029128688536L);
        // Zero because every link here is a to-one link stored as a property, with no standalone
        // relation ids.
        modelBuilder.lastRelationId(0, 0L);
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
