/*
 * Writes News objects into the store field by field for ObjectBox. The static ids are cached from
 * the News_ property descriptors. put() streams the entity's 24 string fields in six batches of
 * four, then sends its int, boolean and id in a final call that closes the put and yields the
 * stored id, which is written back into the object. Factory is what News_ exposes so the store can
 * create this cursor for a transaction.
 */
package on.racing.com.horseboss.gson.newsAndVideo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "News".
 */
public final class NewsCursor extends Cursor<News> {
    /**
     * Shared id reader taken from News_ and used by getId.
     */
    private final static News_.NewsIdGetter ID_GETTER = News_.__ID_GETTER;

    /**
     * Property ids are cached once from News_, from 2 for listLayout up to 27 for position, so
     * put() does not read the descriptors on every call.
     */
    private final static int __ID_listLayout = News_.listLayout.id;
    private final static int __ID_smallthumbnail = News_.smallthumbnail.id;
    private final static int __ID_displaySite = News_.displaySite.id;
    private final static int __ID_authortitle = News_.authortitle.id;
    private final static int __ID_link = News_.link.id;
    private final static int __ID_section = News_.section.id;
    private final static int __ID_editTime = News_.editTime.id;
    private final static int __ID_video = News_.video.id;
    private final static int __ID_title = News_.title.id;
    private final static int __ID_content = News_.content.id;
    private final static int __ID_pageNo = News_.pageNo.id;
    private final static int __ID_authorname = News_.authorname.id;
    private final static int __ID_iconId = News_.iconId.id;
    private final static int __ID_thumbnail = News_.thumbnail.id;
    private final static int __ID_hasNextPage = News_.hasNextPage.id;
    private final static int __ID_articleId = News_.articleId.id;
    private final static int __ID_pubDate = News_.pubDate.id;
    private final static int __ID_iconLabel = News_.iconLabel.id;
    private final static int __ID_modTime = News_.modTime.id;
    private final static int __ID_highlightLayout = News_.highlightLayout.id;
    private final static int __ID_district = News_.district.id;
    private final static int __ID_file = News_.file.id;
    private final static int __ID_iconColor = News_.iconColor.id;
    private final static int __ID_thumbnailCount = News_.thumbnailCount.id;
    private final static int __ID_commentary = News_.commentary.id;
    private final static int __ID_position = News_.position.id;

    /**
     * Binds the cursor handle to News_, so the base class knows which entity it serves.
     */
    public NewsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, News_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(News entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(News entity) {
        String listLayout = entity.getListLayout();
        // A null string is paired with property id 0 instead of its own id, so that slot names no
        // property. For example, a News whose listLayout is null sends the pair 0, null.
        int __id2 = listLayout != null ? __ID_listLayout : 0;
        String smallthumbnail = entity.getSmallthumbnail();
        int __id3 = smallthumbnail != null ? __ID_smallthumbnail : 0;
        String displaySite = entity.getDisplaySite();
        int __id4 = displaySite != null ? __ID_displaySite : 0;
        String authortitle = entity.getAuthortitle();
        int __id5 = authortitle != null ? __ID_authortitle : 0;

        // PUT_FLAG_FIRST marks the opening batch of this put, and the later batches pass 0 for
        // flags. Each batch takes exactly four id/value pairs, which is why the 24 strings are
        // split into six groups.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, listLayout, __id3, smallthumbnail, __id4, displaySite, __id5, authortitle);

        String link = entity.getLink();
        int __id6 = link != null ? __ID_link : 0;
        String section = entity.getSection();
        int __id7 = section != null ? __ID_section : 0;
        String editTime = entity.getEditTime();
        int __id8 = editTime != null ? __ID_editTime : 0;
        String video = entity.getVideo();
        int __id9 = video != null ? __ID_video : 0;

        collect400000(cursor, 0, 0,
                __id6, link, __id7, section, __id8, editTime, __id9, video);

        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String content = entity.getContent();
        int __id11 = content != null ? __ID_content : 0;
        String pageNo = entity.getPageNo();
        int __id12 = pageNo != null ? __ID_pageNo : 0;
        String authorname = entity.getAuthorname();
        int __id13 = authorname != null ? __ID_authorname : 0;

        collect400000(cursor, 0, 0,
                __id10, title, __id11, content, __id12, pageNo, __id13, authorname);

        String iconId = entity.getIconId();
        int __id14 = iconId != null ? __ID_iconId : 0;
        String thumbnail = entity.getThumbnail();
        int __id15 = thumbnail != null ? __ID_thumbnail : 0;
        String articleId = entity.getArticleId();
        // The local ids skip 16 because hasNextPage, property 16, is a boolean and goes into the
        // final call instead.
        int __id17 = articleId != null ? __ID_articleId : 0;
        String pubDate = entity.getPubDate();
        int __id18 = pubDate != null ? __ID_pubDate : 0;

        collect400000(cursor, 0, 0,
                __id14, iconId, __id15, thumbnail, __id17, articleId, __id18, pubDate);

        String iconLabel = entity.getIconLabel();
        int __id19 = iconLabel != null ? __ID_iconLabel : 0;
        String modTime = entity.getModTime();
        int __id20 = modTime != null ? __ID_modTime : 0;
        String highlightLayout = entity.getHighlightLayout();
        int __id21 = highlightLayout != null ? __ID_highlightLayout : 0;
        String district = entity.getDistrict();
        int __id22 = district != null ? __ID_district : 0;

        collect400000(cursor, 0, 0,
                __id19, iconLabel, __id20, modTime, __id21, highlightLayout, __id22, district);

        String file = entity.getFile();
        int __id23 = file != null ? __ID_file : 0;
        String iconColor = entity.getIconColor();
        int __id24 = iconColor != null ? __ID_iconColor : 0;
        String thumbnailCount = entity.getThumbnailCount();
        int __id25 = thumbnailCount != null ? __ID_thumbnailCount : 0;
        String commentary = entity.getCommentary();
        int __id26 = commentary != null ? __ID_commentary : 0;

        collect400000(cursor, 0, 0,
                __id23, file, __id24, iconColor, __id25, thumbnailCount, __id26, commentary);

        // The boolean is stored as a long: true as 1 and false as 0.
        long hasNextPage = entity.getHasNextPage() ? 1 : 0;
        // The final batch passes PUT_FLAG_COMPLETE to end the put begun with PUT_FLAG_FIRST. It
        // carries the entity's current id and sends position (widened from int) and hasNextPage.
        // The two unused pairs get id 0, so they name no property.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_position, entity.getPosition(),
                __ID_hasNextPage, hasNextPage,
                0, 0, 0, 0);
        // The id returned by the store is copied into the entity, so the caller's object and the
        // return value agree.
        entity.setId(id);
        return id;
    }

    /**
     * Creates one NewsCursor per transaction; an instance is held in News_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<News> {
        @Override
        public Cursor<News> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new NewsCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
