package com.lantabex.vot;

import static com.lantabex.vot.Phone.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.mine.EditInfoAty;
import com.lantabex.vot.elem.mine.MeFr;
import com.lantabex.vot.elem.mine.PhoAlmAty;
import com.lantabex.vot.ut.UserUtil;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import server.StubServer;

/** The Me tab and the own-profile screens, reached from the launcher, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    Phone phone;
    JSONObject me;
    MainAty home;
    MeFr meTab;

    /** Signs in a new user, launches and opens the Me tab through the navigation bar. */
    void openMe(int gender, int userType) {
        me = StubServer.createUser("Ann", gender, userType);
        phone = new Phone().signedIn(me).launch();
        home = phone.waitFor(MainAty.class, 10000);
        ViewGroup tabs = (ViewGroup) find(home.navigationBar, v -> v instanceof LinearLayout
                && ((ViewGroup) v).getChildCount() == 3 && ((ViewGroup) v).getChildAt(0) instanceof FrameLayout);
        tap(tabs.getChildAt(2));
        meTab = (MeFr) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFr).findFirst().get();
    }

    JSONObject server() {
        return StubServer.record(me.getString("uid"));
    }

    void tap(View v) {
        v.performClick();
        phone.run(600);
    }

    void tapDialogButton(int which) {
        phone.run(200);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    /** The screen's top-bar text button (Save). */
    static View topBarButton(View topBar) {
        return ((ViewGroup) ((ViewGroup) topBar).getChildAt(2)).getChildAt(0);
    }

    View latestDialogView(int id) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v.getId() == id);
    }

    static void putPictureOnPhone() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "me.png"));
    }

    EditInfoAty openEditor() {
        tap(meTab.info_ry);
        return phone.waitFor(EditInfoAty.class, 3000);
    }

    @Test
    public void meTabShowsCardAndReloadsAfterAlbum() {
        openMe(2, 3);
        assertEquals("Ann", meTab.mTvName.getText().toString());
        assertEquals(View.VISIBLE, meTab.mLlJifen.getVisibility());
        server().put("nickname", "Anna");
        tap(meTab.mLlPic);
        phone.waitFor(PhoAlmAty.class, 3000).onBackPressed();
        phone.waitFor(MainAty.class, 3000);
        phone.run(500);
        assertEquals("Anna", meTab.mTvName.getText().toString());
    }

    /** The charm row is for special (type 3) women only. */
    @Test
    public void charmRowHiddenForMen() {
        openMe(1, 3);
        assertEquals(View.GONE, meTab.mLlJifen.getVisibility());
    }

    /** Types into the open input dialog and presses its OK button. */
    void typeAndConfirm(String text) {
        phone.run(200);
        ((EditText) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens a row's picker, turns its wheel to the given option and confirms. */
    void pick(View row, int option) {
        tap(row);
        ((PickerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof PickerView)).setValue(option);
        tap(latestDialogView(R.id.btn_confirm));
    }

    /** Nickname, mood, height and area edited; the save that completes the profile earns its coins. */
    @Test
    public void editProfileSavesNicknameMoodAndPickedHeight() {
        openMe(2, 1);
        for (String field : new String[]{"area", "weight", "work", "education", "marriage", "income", "cohabitation", "blood", "friendsfor", "wantchild"}) {
            server().put(field, "1");
        }
        EditInfoAty edit = openEditor();
        tap(edit.mEntryNick);
        typeAndConfirm("Anna");
        tap(edit.edit_mood);
        typeAndConfirm("今天天氣很好");
        assertEquals("今天天氣很好", server().getString("mood"));
        pick(edit.mEntryHeight, 3);
        assertEquals("170-180", edit.mEntryHeight.getText().toString());
        pick(edit.mEntryPlace, 4);
        tap(topBarButton(edit.mTopBar));
        assertEquals("Anna", server().getString("nickname"));
        assertEquals("4", server().getString("height"));
        assertEquals("台南", server().getString("area"));
        assertEquals(edit.getString(R.string.gold_mine) + "20", ShadowToast.getTextOfLatestToast());
        phone.waitFor(MainAty.class, 3000);
        phone.run(500);
        assertEquals("Anna", meTab.mTvName.getText().toString());
        assertEquals("台南", meTab.areaTv.getText().toString());
    }

    /** What the editor refuses: a nickname that looks like a contact id, a mood under 5 characters, leaving with unsaved picks. */
    @Test
    public void editorGuardsNicknameMoodAndUnsavedPicks() {
        openMe(2, 1);
        EditInfoAty edit = openEditor();
        tap(edit.mEntryNick);
        typeAndConfirm("line123");
        assertEquals(edit.getString(R.string.content_filter), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(edit.edit_mood);
        typeAndConfirm("嗨");
        assertEquals(edit.getString(R.string.mood_warning), ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        pick(edit.mEntryHeight, 2);
        edit.onBackPressed();
        phone.run(300);
        assertFalse(edit.isFinishing());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertEquals(null, server().getString("height"));
    }

    @Test
    public void newAvatarFromCameraBecomesHead() throws Exception {
        putPictureOnPhone();
        openMe(2, 1);
        EditInfoAty edit = openEditor();
        tap(edit.avatar);
        tap(latestDialogView(R.id.tv_up));
        phone.run(500);
        String head = server().getJSONObject("head").getString("id");
        assertTrue(head.startsWith("h"));
        edit.onBackPressed();
        phone.waitFor(MainAty.class, 3000);
        assertEquals(head, UserUtil.getInstance().getUserBean().head.id);
    }

    @Test
    public void albumAddsPhotoSetsItAsHeadAndDeletesIt() throws Exception {
        PhoAlmAty album = albumWithPendingPhoto();
        tap(topBarButton(album.mTopBar));
        assertEquals(1, server().getJSONArray("photos").size());
        String id = server().getJSONArray("photos").getJSONObject(0).getString("id");
        assertTrue(photoTile(album, id).isShown());
        assertTrue(Phone.texts(photoTile(album, id), new ArrayList<>()).contains(album.getString(R.string.reviewing)));
        tap(photoTile(album, id));
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("1/1"));
        ShadowDialog.getLatestDialog().dismiss();
        photoTile(album, id).performLongClick();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(id, server().getJSONObject("head").getString("id"));
        photoTile(album, id).performLongClick();
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, server().getJSONArray("photos").size());
        assertTrue(photoTile(album, id) == null);
        assertTrue(photoTile(album, "-1") != null);
    }

    /** A pending photo set as head twice: the second time there is nothing left to upload. */
    @Test
    public void albumSetsPendingPhotoAsHeadTwice() throws Exception {
        PhoAlmAty album = albumWithPendingPhoto();
        for (int i = 0; i < 2; i++) {
            photoTile(album, "2").performLongClick();
            tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(1, server().getJSONArray("photos").size());
        assertEquals(server().getJSONArray("photos").getJSONObject(0).getString("id"), server().getJSONObject("head").getString("id"));
    }

    /** Leaving the album with photos not yet saved asks first, and discarding uploads nothing. */
    @Test
    public void albumAsksBeforeDiscardingUnsavedPhotos() throws Exception {
        PhoAlmAty album = albumWithPendingPhoto();
        album.onBackPressed();
        phone.run(300);
        assertFalse(album.isFinishing());
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(album.isFinishing());
        assertEquals(0, server().getJSONArray("photos").size());
    }

    /** A user with a picture on the phone opens the album from the Me tab and picks it as a pending photo. */
    PhoAlmAty albumWithPendingPhoto() throws Exception {
        putPictureOnPhone();
        openMe(2, 1);
        tap(meTab.mLlPic);
        PhoAlmAty album = phone.waitFor(PhoAlmAty.class, 3000);
        addPendingPhoto(album);
        return album;
    }

    /** Add tile, then the gallery: picks the picture and confirms; the grid shows it as pending. */
    void addPendingPhoto(PhoAlmAty album) {
        tap(photoTile(album, "-1"));
        tap(latestDialogView(R.id.tv_down));
        phone.run(200);
        GridView grid = (GridView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), v -> v instanceof GridView);
        grid.performItemClick(null, 0, 0);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(photoTile(album, "2") != null);
    }

    static View photoTile(PhoAlmAty album, String id) {
        return find(album.getWindow().getDecorView(), v -> v.getTag() instanceof ImageInfo && id.equals(((ImageInfo) v.getTag()).id));
    }
}
