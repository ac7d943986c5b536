/*
 * Describes the stored schema of the single News entity and passes it to a store builder.
 * builder() serialises the model from getModel() and registers News_.__INSTANCE as the entity's
 * runtime metadata. The property names and ids set here must match the ones News_ and NewsCursor
 * use.
 */
package on.racing.com.horseboss.gson.newsAndVideo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Helps creating ObjectBox store.
 */
public class MyObjectBox {

    /** Creates a <code>BoxStoreBuilder</code> with the given model. */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the entity info, through which the store reaches NewsCursor.Factory; this
        // entity must also appear in the model bytes passed to the constructor above.
        builder.entity(News_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity 1 is the highest and only entity id; the long value recurs in newsBuilder.id
        // below and has to stay identical there.
        modelBuilder.lastEntityId(1, 6828081253492901639L);
        // No index or relation is built below, so both calls pass zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityNews(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityNews(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder newsBuilder = modelBuilder.entity("News");
        // lastPropertyId repeats the pair given to position (27), the highest property id in this
        // model.
        newsBuilder.id(1, 6828081253492901639L).lastPropertyId(27, 7885042311068003210L);
        // The second argument is a type code; every property that News_ declares as String uses 9,
        // and id alone carries flags(1), matching its role as the id property in News_.
        newsBuilder.property("id", 6).id(1, 4382023103839265647L).flags(1);
        newsBuilder.property("listLayout", 9).id(2, 4495692324258600533L);
        newsBuilder.property("smallthumbnail", 9).id(3, 6932384904562762547L);
        newsBuilder.property("displaySite", 9).id(4, 2406318067957018837L);
        newsBuilder.property("authortitle", 9).id(5, 4363720890781189813L);
        newsBuilder.property("link", 9).id(6, 1672674118471463959L);
        newsBuilder.property("section", 9).id(7, 7354005936479522943L);
        newsBuilder.property("editTime", 9).id(8, 796095997072149484L);
        newsBuilder.property("video", 9).id(9, 6636490103702652028L);
        newsBuilder.property("title", 9).id(10, 7585097463656659294L);
        newsBuilder.property("content", 9).id(11, 4361727410527910689L);
        newsBuilder.property("pageNo", 9).id(12, 616967597151182557L);
        newsBuilder.property("authorname", 9).id(13, 3616299763256613725L);
        newsBuilder.property("iconId", 9).id(14, 8305388903787918544L);
        newsBuilder.property("thumbnail", 9).id(15, 6417808787247593407L);
        newsBuilder.property("hasNextPage", 1).id(16, 4270249403270289358L);
        newsBuilder.property("articleId", 9).id(17, 1582468453185741186L);
        newsBuilder.property("pubDate", 9).id(18, 1150650357580899014L);
        newsBuilder.property("iconLabel", 9).id(19, 7928154461533663354L);
        newsBuilder.property("modTime", 9).id(20, 4523111742990432151L);
        newsBuilder.property("highlightLayout", 9).id(21, 7086608887024953601L);
        newsBuilder.property("district", 9).id(22, 3585756434505006696L);
        newsBuilder.property("file", 9).id(23, 91844315435147752L);
        newsBuilder.property("iconColor", 9).id(24, 6709854081048094464L);
        newsBuilder.property("thumbnailCount", 9).id(25, 3900469900341889385L);
        newsBuilder.property("commentary", 9).id(26, 8402861217582824663L);
        // position is the only int property (News_ declares it with Integer.TYPE), so it gets a
        // type code of its own, 5.
        newsBuilder.property("position", 5).id(27, 7885042311068003210L);
        newsBuilder.entityDone();
    }
}
