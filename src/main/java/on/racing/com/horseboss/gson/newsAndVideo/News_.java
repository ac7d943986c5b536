/*
 * Holds the runtime metadata for the News entity: its names, entity id 1, one Property descriptor
 * per stored field, and hooks that reach the id and the cursor factory. The EntityInfo getters
 * simply return these static fields. The Property constants also serve query code and NewsCursor,
 * which caches their ids. Field order matters, because __INSTANCE must be set before the Property
 * constants that take it as their first argument.
 */
package on.racing.com.horseboss.gson.newsAndVideo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "News". Can be used for QueryBuilder and for referencing DB names.
 */
public final class News_ implements EntityInfo<News> {
    public static final String __DB_NAME = "News";
    /**
     * Must equal the entity id 1 given to lastEntityId and newsBuilder.id in MyObjectBox.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "News";
    public static final Class<News> __ENTITY_CLASS = News.class;
    /**
     * Instantiates only the nested Factory, whose createCursor builds a NewsCursor for each
     * transaction.
     */
    public static final CursorFactory<News> __CURSOR_FACTORY = new NewsCursor.Factory();
    final static NewsIdGetter __ID_GETTER = new NewsIdGetter();
    /**
     * Declared before every Property below. Java runs static initialisers in text order, so moving
     * this field after them would pass null as their entity.
     */
    public static final News_ __INSTANCE = new News_();

    /**
     * The second argument is the position in __ALL_PROPERTIES (0 to 26) and the third is the model
     * property id (1 to 27). For id, the extra true and name mark it as the id property.
     */
    public static final Property<News> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<News> listLayout = new Property<>(__INSTANCE, 1, 2, String.class, "listLayout");
    public static final Property<News> smallthumbnail = new Property<>(__INSTANCE, 2, 3, String.class, "smallthumbnail");
    public static final Property<News> displaySite = new Property<>(__INSTANCE, 3, 4, String.class, "displaySite");
    public static final Property<News> authortitle = new Property<>(__INSTANCE, 4, 5, String.class, "authortitle");
    public static final Property<News> link = new Property<>(__INSTANCE, 5, 6, String.class, "link");
    public static final Property<News> section = new Property<>(__INSTANCE, 6, 7, String.class, "section");
    public static final Property<News> editTime = new Property<>(__INSTANCE, 7, 8, String.class, "editTime");
    public static final Property<News> video = new Property<>(__INSTANCE, 8, 9, String.class, "video");
    public static final Property<News> title = new Property<>(__INSTANCE, 9, 10, String.class, "title");
    public static final Property<News> content = new Property<>(__INSTANCE, 10, 11, String.class, "content");
    public static final Property<News> pageNo = new Property<>(__INSTANCE, 11, 12, String.class, "pageNo");
    public static final Property<News> authorname = new Property<>(__INSTANCE, 12, 13, String.class, "authorname");
    public static final Property<News> iconId = new Property<>(__INSTANCE, 13, 14, String.class, "iconId");
    public static final Property<News> thumbnail = new Property<>(__INSTANCE, 14, 15, String.class, "thumbnail");
    /**
     * Boolean.TYPE and Integer.TYPE here and below are the primitive classes. They match the
     * boolean and int types of the two non-string fields, which NewsCursor writes as longs.
     */
    public static final Property<News> hasNextPage = new Property<>(__INSTANCE, 15, 16, Boolean.TYPE, "hasNextPage");
    public static final Property<News> articleId = new Property<>(__INSTANCE, 16, 17, String.class, "articleId");
    public static final Property<News> pubDate = new Property<>(__INSTANCE, 17, 18, String.class, "pubDate");
    public static final Property<News> iconLabel = new Property<>(__INSTANCE, 18, 19, String.class, "iconLabel");
    public static final Property<News> modTime = new Property<>(__INSTANCE, 19, 20, String.class, "modTime");
    public static final Property<News> highlightLayout = new Property<>(__INSTANCE, 20, 21, String.class, "highlightLayout");
    public static final Property<News> district = new Property<>(__INSTANCE, 21, 22, String.class, "district");
    public static final Property<News> file = new Property<>(__INSTANCE, 22, 23, String.class, "file");
    public static final Property<News> iconColor = new Property<>(__INSTANCE, 23, 24, String.class, "iconColor");
    public static final Property<News> thumbnailCount = new Property<>(__INSTANCE, 24, 25, String.class, "thumbnailCount");
    public static final Property<News> commentary = new Property<>(__INSTANCE, 25, 26, String.class, "commentary");
    public static final Property<News> position = new Property<>(__INSTANCE, 26, 27, Integer.TYPE, "position");

    /**
     * Lists the properties so that each one sits at the index given as its second constructor
     * argument; for example, hasNextPage (15) is at index 15.
     */
    public static final Property<News>[] __ALL_PROPERTIES = new Property[]{
            id,
            listLayout,
            smallthumbnail,
            displaySite,
            authortitle,
            link,
            section,
            editTime,
            video,
            title,
            content,
            pageNo,
            authorname,
            iconId,
            thumbnail,
            hasNextPage,
            articleId,
            pubDate,
            iconLabel,
            modTime,
            highlightLayout,
            district,
            file,
            iconColor,
            thumbnailCount,
            commentary,
            position
    };

    /**
     * id is both the first entry of __ALL_PROPERTIES and the id property returned by
     * getIdProperty.
     */
    public static final Property<News> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<News> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<News>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<News> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<News> getIdGetter() {
        // Returns the NewsIdGetter that NewsCursor also caches as ID_GETTER, so both read ids the
        // same way.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<News> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class NewsIdGetter implements IdGetter<News> {
        @Override
        public long getId(News object) {
            // Reads the id through the entity's getter, giving the same value that NewsCursor.put
            // passes into its final batch.
            return object.getId();
        }
    }
}
