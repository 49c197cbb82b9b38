/*
 * Part of the replacement intranet server (see IntranetServer.java): its data, kept in memory and
 * seeded from seed.json beside this file, and the answers computed from it. Each DataLoader
 * request is answered from the stored users, channels, feed items and news, and each write
 * changes them, so the next answer shows it.
 */
package intranet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class IntranetStore
{
    static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final List<String> POST_TYPES = Arrays.asList("TextPost", "Image", "File", "Video", "Share", "Profile");
    /** Activity type ids of the item types, as the feed filters name them. */
    private static final List<String> ACTIVITY_TYPES = Arrays.asList("Comment", "TextPost", "MediaCollection", "Image",
            "Video", "UpVote", "IDNotification", "Share", "File", "Profile", "HashTag", "WorkflowNotification",
            "MentionTag", "WorkflowChannelPost", "MustRead");

    static final class User
    {
        String id, userName, password, fullName, email, profileUrl, profileImageUrl, appId;
        boolean admin, deleted;
        List<String> pinnedChannels = new ArrayList<>();
        /** Not in the seed: made at start and changed as the user reads. */
        transient String securityCookie;
        transient Instant feedSeen;
        transient Map<String, Instant> channelSeen = new HashMap<>();
        transient Set<String> newsRead = new HashSet<>();
    }

    static final class Channel
    {
        String id, actorId, title, url;
    }

    static final class Item
    {
        String id, type, parentId, author, target;
        Instant date;
        JsonObject data = new JsonObject();
        boolean deleted;
    }

    static final class NewsEntity
    {
        String id, kind, title, description, parentId, createdBy, image, thumbnail, body;
        /** The seed's "date". */
        transient Instant displayDate;
        boolean deleted;
    }

    final long accessLifetime, refreshLifetime;
    /** The server's own address, which relative video URLs are resolved against. */
    String baseUrl;
    private final Map<String, User> m_users = new LinkedHashMap<>();
    private final Map<String, Channel> m_channels = new LinkedHashMap<>();
    private final Map<String, Item> m_items = new LinkedHashMap<>();
    private final Map<String, NewsEntity> m_news = new LinkedHashMap<>();
    private long m_nextId;

    IntranetStore(Path seedFile) throws IOException
    {
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), JsonObject.class);
        accessLifetime = seed.get("accessLifetime").getAsLong();
        refreshLifetime = seed.get("refreshLifetime").getAsLong();
        Instant seenUntil = Instant.parse(seed.get("seenUntil").getAsString());
        for (JsonElement element : seed.getAsJsonArray("users"))
        {
            User user = new Gson().fromJson(element, User.class);
            user.feedSeen = seenUntil;
            user.securityCookie = Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8);
            m_users.put(user.id, user);
        }
        for (JsonElement element : seed.getAsJsonArray("channels"))
        {
            Channel channel = new Gson().fromJson(element, Channel.class);
            m_channels.put(channel.id, channel);
        }
        for (User user : m_users.values())
            for (String channelId : m_channels.keySet())
                user.channelSeen.put(channelId, seenUntil);
        for (JsonElement element : seed.getAsJsonArray("items"))
        {
            JsonObject json = element.getAsJsonObject();
            Item item = new Item();
            item.id = json.get("id").getAsString();
            item.type = json.get("type").getAsString();
            item.parentId = string(json, "parentId");
            item.author = json.get("author").getAsString();
            item.target = string(json, "target");
            item.date = Instant.parse(json.get("date").getAsString());
            if (json.has("data"))
                item.data = json.getAsJsonObject("data");
            item.data.addProperty("id", item.data.has("id") ? item.data.get("id").getAsString() : item.id);
            if (!item.data.has("text"))
                item.data.addProperty("text", "");
            m_items.put(item.id, item);
            m_nextId = Math.max(m_nextId, Long.parseLong(item.id));
        }
        for (JsonElement element : seed.getAsJsonArray("news"))
        {
            NewsEntity entity = new Gson().fromJson(element, NewsEntity.class);
            if (element.getAsJsonObject().has("date"))
                entity.displayDate = Instant.parse(element.getAsJsonObject().get("date").getAsString());
            m_news.put(entity.id, entity);
        }
    }

    private static String string(JsonObject json, String name)
    {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static String format(Instant instant)
    {
        return instant == null ? null : DATE_FORMAT.format(instant);
    }

    // ------------------------------------------------------------------ users and sign-in

    synchronized User login(String userName, String password)
    {
        for (User user : m_users.values())
            if (!user.deleted && user.userName != null && user.userName.equalsIgnoreCase(userName) && user.password.equals(password))
                return user;
        return null;
    }

    synchronized User user(String id)
    {
        return m_users.get(id);
    }

    private JsonObject profile(String id)
    {
        User user = m_users.get(id);
        if (user == null || user.deleted)
            return status("DoesNotExist");
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("itemKind", "Profile");
        json.addProperty("_status", "Success");
        json.addProperty("fullName", user.fullName);
        json.addProperty("profileUrl", user.profileUrl);
        json.addProperty("profileImageUrl", user.profileImageUrl);
        json.addProperty("isAdmin", user.admin);
        json.addProperty("email", user.email);
        json.addProperty("ActivityFeedProfileID", user.id);
        return json;
    }

    /** Adds a profile to an answer once; one already there may carry more. */
    private void addProfile(JsonObject profiles, String id)
    {
        if (!profiles.has(id))
            profiles.add(id, profile(id));
    }

    /**
     * A profile with the unread counts of the signed-in user, as far as they were asked for.
     */
    private JsonObject profileWithCounts(String id, User caller, JsonObject properties)
    {
        JsonObject json = profile(id);
        if (!id.equals(caller.id))
            return json;
        json.addProperty("unreadActivityFeedPostCount", String.valueOf(unreadFeedPosts(caller)));
        json.addProperty("unreadChannelPostCount", String.valueOf(unreadChannelPosts(caller)));
        if (properties.has("unreadNewsArticleCount"))
        {
            JsonObject query = properties.getAsJsonObject("unreadNewsArticleCount");
            List<NewsEntity> articles = unreadArticles(caller);
            if (query.has("startDate"))
            {
                Instant since = OffsetDateTime.parse(query.get("startDate").getAsString()).toInstant();
                articles = articles.stream().filter(article -> article.displayDate.isAfter(since)).collect(Collectors.toList());
            }
            int count = query.has("maxResult") ? Math.min(articles.size(), query.get("maxResult").getAsInt()) : articles.size();
            json.addProperty("unreadNewsArticleCount", String.valueOf(count));
        }
        return json;
    }

    // ------------------------------------------------------------------ DataLoader

    /**
     * Answers one DataLoader query for the signed-in caller, or returns null when the query is
     * not understood.
     */
    synchronized JsonObject load(JsonObject query, User caller)
    {
        if (query.has("unreadNewsArticleList"))
            return newsLanding(caller, firstValue(query.getAsJsonObject("unreadNewsArticleList")).getAsJsonObject("properties"));
        if (query.has("subsiteList"))
            return newsFilter();
        if (query.has("subsites"))
            return subsiteCategories(firstKey(query.getAsJsonObject("subsites")));
        if (query.has("profiles"))
        {
            String id = firstKey(query.getAsJsonObject("profiles"));
            JsonObject properties = firstValue(query.getAsJsonObject("profiles")).getAsJsonObject("properties");
            if (properties.has("activityFeed"))
                return userFeed(id, caller, properties);
            if (properties.has("channels"))
                return pinnedChannels(id, caller, properties);
            JsonObject answer = new JsonObject();
            answer.add("profiles", new JsonObject());
            answer.getAsJsonObject("profiles").add(id, profileWithCounts(id, caller, properties));
            return answer;
        }
        if (query.has("activityFeedItems"))
            return feedDetails(firstKey(query.getAsJsonObject("activityFeedItems")));
        if (query.has("channelItemList"))
        {
            String id = firstKey(query.getAsJsonObject("channelItemList"));
            JsonObject feed = firstValue(query.getAsJsonObject("channelItemList")).getAsJsonObject("properties").getAsJsonObject("activityFeed");
            return channelFeed(id, caller, feed);
        }
        if (query.has("entities"))
        {
            String id = firstKey(query.getAsJsonObject("entities"));
            JsonObject properties = firstValue(query.getAsJsonObject("entities")).getAsJsonObject("properties");
            if (properties.has("newsBody"))
                return newsArticle(id, caller);
            if (properties.has("children"))
                return categoryArticles(id, properties.getAsJsonObject("children"));
        }
        return null;
    }

    private static String firstKey(JsonObject json)
    {
        return json.keySet().iterator().next();
    }

    private static JsonObject firstValue(JsonObject json)
    {
        return json.getAsJsonObject(firstKey(json));
    }

    private static JsonObject orderList(String orderKey, List<String> ids, String itemKind, int total)
    {
        JsonArray array = new JsonArray();
        for (String id : ids)
        {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("itemKind", itemKind);
            array.add(item);
        }
        JsonObject order = new JsonObject();
        order.add(orderKey, array);
        JsonObject list = new JsonObject();
        list.add("order", order);
        list.addProperty("total", total);
        return list;
    }

    /** An item that is not there: {"_status": status}. */
    private static JsonObject status(String status)
    {
        JsonObject json = new JsonObject();
        json.addProperty("_status", status);
        return json;
    }

    private static JsonObject keyed(String key, JsonObject value)
    {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    // ------------------------------------------------------------------ feeds

    private List<Item> children(Item post, String type)
    {
        return m_items.values().stream().filter(item -> !item.deleted && post.id.equals(item.parentId) && type.equals(item.type))
                .sorted(Comparator.comparing(item -> item.date)).collect(Collectors.toList());
    }

    private Instant relevantDate(Item post)
    {
        return children(post, "Comment").stream().map(item -> item.date).reduce(post.date, (a, b) -> a.isAfter(b) ? a : b);
    }

    private boolean isChannelActor(String actorId)
    {
        return m_channels.values().stream().anyMatch(channel -> channel.actorId.equals(actorId));
    }

    private List<Item> posts(java.util.function.Predicate<Item> filter, JsonObject feedQuery)
    {
        Set<Integer> excluded = new HashSet<>();
        if (feedQuery.has("filter") && feedQuery.getAsJsonObject("filter").has("excludedActivityTypes"))
            for (JsonElement type : feedQuery.getAsJsonObject("filter").getAsJsonArray("excludedActivityTypes"))
                excluded.add(type.getAsInt());
        return m_items.values().stream()
                .filter(item -> !item.deleted && POST_TYPES.contains(item.type) && !excluded.contains(ACTIVITY_TYPES.indexOf(item.type)))
                .filter(filter).collect(Collectors.toList());
    }

    /**
     * Adds posts to the items of an answer in the order given, then their likes, comments and
     * shared originals, since the app shows the posts in the order it stores them; every profile
     * they name goes to the answer's profiles.
     */
    private void addPosts(List<Item> posts, JsonObject items, JsonObject profiles)
    {
        List<Item> added = new ArrayList<>();
        for (Item post : posts)
        {
            if (items.has(post.id))
                continue;
            JsonObject json = item(post);
            List<Item> likes = children(post, "UpVote");
            List<Item> comments = children(post, "Comment");
            json.add("likes", keyed("", orderList("date asc", ids(likes), "ActivityItem", likes.size())));
            json.add("comments", keyed("", orderList("date asc", ids(comments), "ActivityItem", comments.size())));
            items.add(post.id, json);
            addProfile(profiles, post.author);
            added.add(post);
        }
        List<Item> originals = new ArrayList<>();
        for (Item post : added)
        {
            for (Item child : children(post, "UpVote"))
                addChild(child, items, profiles);
            for (Item child : children(post, "Comment"))
                addChild(child, items, profiles);
            Item original = "Share".equals(post.type) ? livePost(post.data.get("id").getAsString()) : null;
            if (original != null)
                originals.add(original);
        }
        if (!originals.isEmpty())
            addPosts(originals, items, profiles);
    }

    private void addChild(Item child, JsonObject items, JsonObject profiles)
    {
        items.add(child.id, item(child));
        addProfile(profiles, child.author);
    }

    private JsonObject item(Item item)
    {
        JsonObject json = new JsonObject();
        json.addProperty("id", item.id);
        json.addProperty("itemKind", "ActivityItem");
        json.addProperty("_status", "Success");
        json.addProperty("type", item.type);
        json.addProperty("date", format(item.date));
        json.addProperty("parentId", item.parentId);
        json.addProperty("postedByProfileId", item.author);
        JsonObject data = item.data.deepCopy();
        if (data.has("videoUrl") && data.get("videoUrl").getAsString().startsWith("/"))
            data.addProperty("videoUrl", baseUrl + data.get("videoUrl").getAsString());
        json.add("data", data);
        return json;
    }

    private static List<String> ids(List<Item> items)
    {
        return items.stream().map(item -> item.id).collect(Collectors.toList());
    }

    /**
     * One page of a feed: the order list names every post up to the end of the page, so the
     * pages before it stay on screen; the items are those of this page. total is -1 while more
     * posts follow.
     */
    private JsonObject feedPage(List<Item> posts, JsonObject feedQuery, String orderKey, JsonObject items, JsonObject profiles)
    {
        int startAt = feedQuery.has("startAt") ? feedQuery.get("startAt").getAsInt() : 0;
        int count = feedQuery.has("count") ? feedQuery.get("count").getAsInt() : 10;
        int end = Math.min(posts.size(), startAt + count);
        addPosts(posts.subList(Math.min(startAt, end), end), items, profiles);
        return keyed("", orderList(orderKey, ids(posts.subList(0, end)), "ActivityItem", end < posts.size() ? -1 : posts.size()));
    }

    /**
     * A user's feed: the posts addressed to the user, and the user's own posts outside channels.
     */
    private boolean inFeed(Item post, User user)
    {
        return user.id.equals(post.target) || user.id.equals(post.author) && !isChannelActor(post.target);
    }

    private int unreadFeedPosts(User user)
    {
        return (int) posts(post -> inFeed(post, user) && !post.author.equals(user.id) && post.date.isAfter(user.feedSeen),
                new JsonObject()).size();
    }

    private JsonObject userFeed(String id, User caller, JsonObject properties)
    {
        User user = m_users.get(id);
        JsonObject answer = new JsonObject();
        JsonObject profiles = new JsonObject();
        answer.add("profiles", profiles);
        JsonObject profile = profileWithCounts(id, caller, properties);
        profiles.add(id, profile);
        if (user == null || user.deleted)
            return answer;
        JsonObject feedQuery = properties.getAsJsonObject("activityFeed");
        List<Item> posts = posts(post -> inFeed(post, user), feedQuery);
        posts.sort(Comparator.comparing(this::relevantDate).reversed());
        if (posts.isEmpty())
            return answer;
        JsonObject items = new JsonObject();
        profile.add("activityFeed", feedPage(posts, feedQuery, "relevantActivityDate desc", items, profiles));
        answer.add("activityFeedItems", items);
        if (user == caller)
            caller.feedSeen = Instant.now();
        return answer;
    }

    private JsonObject feedDetails(String id)
    {
        Item post = livePost(id);
        JsonObject answer = new JsonObject();
        JsonObject items = new JsonObject();
        answer.add("activityFeedItems", items);
        if (post == null)
        {
            items.add(id, status("DoesNotExist"));
            return answer;
        }
        JsonObject profiles = new JsonObject();
        addPosts(java.util.Collections.singletonList(post), items, profiles);
        answer.add("profiles", profiles);
        return answer;
    }

    // ------------------------------------------------------------------ channels

    /** Channel "0" stands for all channels. */
    private boolean inChannel(Item post, Channel channel)
    {
        return "0".equals(channel.id) ? isChannelActor(post.target) : channel.actorId.equals(post.target);
    }

    private int unreadPosts(User user, Channel channel)
    {
        return posts(post -> inChannel(post, channel) && !post.author.equals(user.id)
                && post.date.isAfter(user.channelSeen.get(channel.id)), new JsonObject()).size();
    }

    private int unreadChannelPosts(User user)
    {
        return user.pinnedChannels.stream().mapToInt(id -> unreadPosts(user, m_channels.get(id))).sum();
    }

    private JsonObject channel(Channel channel, User caller)
    {
        JsonObject json = new JsonObject();
        json.addProperty("channelId", channel.id);
        json.addProperty("_status", "Success");
        json.addProperty("itemKind", "ChannelItem");
        json.addProperty("activityFeedActorID", channel.actorId);
        json.addProperty("channelUrl", channel.url);
        json.addProperty("title", channel.title);
        json.addProperty("unreadPostCount", "0".equals(channel.id) ? unreadChannelPosts(caller) : unreadPosts(caller, channel));
        return json;
    }

    /**
     * The feed of one channel, newest first, or of all channels ("0") by latest activity.
     */
    private JsonObject channelFeed(String id, User caller, JsonObject feedQuery)
    {
        Channel channel = m_channels.get(id);
        JsonObject answer = new JsonObject();
        JsonObject channels = new JsonObject();
        answer.add("channelItemList", channels);
        if (channel == null)
        {
            channels.add(id, status("DoesNotExist"));
            return answer;
        }
        boolean all = "0".equals(id);
        JsonObject json = channel(channel, caller);
        channels.add(id, json);
        List<Item> posts = posts(post -> inChannel(post, channel), feedQuery);
        posts.sort(all ? Comparator.comparing(this::relevantDate).reversed() : Comparator.comparing((Item item) -> item.date).reversed());
        JsonObject items = new JsonObject();
        JsonObject profiles = new JsonObject();
        json.add("activityFeed", feedPage(posts, feedQuery, all ? "relevantActivityDate desc" : "date desc", items, profiles));
        if (all || !posts.isEmpty())
        {
            answer.add("activityFeedItems", items);
            answer.add("profiles", profiles);
        }
        if (!all)
            caller.channelSeen.put(id, Instant.now());
        return answer;
    }

    /**
     * One page of the user's pinned channels by title; the pages add up on the screen, so each
     * lists its own channels only.
     */
    private JsonObject pinnedChannels(String id, User caller, JsonObject properties)
    {
        JsonObject answer = new JsonObject();
        JsonObject profile = profileWithCounts(id, caller, properties);
        answer.add("profiles", keyed(id, profile));
        User user = m_users.get(id);
        if (user == null || user.deleted || user.pinnedChannels.isEmpty())
            return answer;
        JsonObject query = properties.getAsJsonObject("channels");
        int startAt = query.has("startAt") ? query.get("startAt").getAsInt() : 0;
        int count = query.has("count") ? query.get("count").getAsInt() : 25;
        List<Channel> pinned = user.pinnedChannels.stream().map(m_channels::get)
                .sorted(Comparator.comparing(channel -> channel.title.toLowerCase())).collect(Collectors.toList());
        int end = Math.min(pinned.size(), startAt + count);
        List<Channel> page = pinned.subList(Math.min(startAt, end), end);
        JsonObject channels = new JsonObject();
        for (Channel channel : page)
            channels.add(channel.id, channel(channel, caller));
        profile.add("channels", keyed("", orderList("title asc", page.stream().map(channel -> channel.id).collect(Collectors.toList()),
                "ChannelItem", end < pinned.size() ? -1 : pinned.size())));
        answer.add("channelItemList", channels);
        return answer;
    }

    // ------------------------------------------------------------------ news

    /** The news entity of that kind with the id, unless it is missing or deleted. */
    private NewsEntity liveNews(String id, String kind)
    {
        NewsEntity entity = m_news.get(id);
        return entity == null || entity.deleted || !kind.equals(entity.kind) ? null : entity;
    }

    private List<NewsEntity> news(String kind, String parentId)
    {
        return m_news.values().stream().filter(entity -> kind.equals(entity.kind) && !entity.deleted
                && (parentId == null || parentId.equals(entity.parentId))).collect(Collectors.toList());
    }

    private List<NewsEntity> articles(String categoryId)
    {
        List<NewsEntity> articles = news("NewsDocument", categoryId);
        articles.sort(Comparator.comparing((NewsEntity article) -> article.displayDate).reversed());
        return articles;
    }

    private List<NewsEntity> unreadArticles(User user)
    {
        return articles(null).stream().filter(article -> !user.newsRead.contains(article.id)).collect(Collectors.toList());
    }

    private Instant latestArticleDate(NewsEntity category)
    {
        List<NewsEntity> articles = articles(category.id);
        return articles.isEmpty() ? null : articles.get(0).displayDate;
    }

    /** The categories of a subsite that have articles, the latest first, then by title. */
    private List<NewsEntity> categories(String subsiteId)
    {
        List<NewsEntity> categories = news("NewsGroup", subsiteId).stream().filter(category -> latestArticleDate(category) != null)
                .collect(Collectors.toList());
        categories.sort(Comparator.comparing(this::latestArticleDate).reversed().thenComparing(category -> category.title));
        return categories;
    }

    private Instant latestNewsArticleDate(NewsEntity subsite)
    {
        List<NewsEntity> categories = categories(subsite.id);
        return categories.isEmpty() ? null : latestArticleDate(categories.get(0));
    }

    private JsonObject entity(NewsEntity entity)
    {
        JsonObject json = new JsonObject();
        json.addProperty("id", entity.id);
        json.addProperty("_status", "Success");
        json.addProperty("itemKind", entity.kind);
        json.addProperty("title", entity.title);
        json.addProperty("description", entity.description == null ? "" : entity.description);
        json.addProperty("image", entity.image);
        json.addProperty("thumbnail", entity.thumbnail);
        json.addProperty("parentEntityLocationID", entity.parentId);
        if ("NewsGroup".equals(entity.kind))
        {
            NewsEntity subsite = m_news.get(entity.parentId);
            json.addProperty("latestArticleDate", format(latestArticleDate(entity)));
            json.addProperty("subsiteEntityID", subsite.id);
            json.addProperty("subsiteId", subsite.id);
            json.addProperty("subsiteName", subsite.title);
        }
        else
        {
            NewsEntity category = m_news.get(entity.parentId);
            NewsEntity subsite = m_news.get(category.parentId);
            json.addProperty("displayDate", format(entity.displayDate));
            json.addProperty("createdBy", entity.createdBy);
            json.addProperty("subsiteId", subsite.id);
            json.addProperty("subsiteName", subsite.title);
            json.addProperty("parentCategory", category.title);
            json.addProperty("displayUrl", "/news/" + entity.id);
        }
        return json;
    }

    private JsonObject subsite(NewsEntity subsite)
    {
        JsonObject json = new JsonObject();
        json.addProperty("id", subsite.id);
        json.addProperty("_status", "Success");
        json.addProperty("itemKind", "Subsite");
        json.addProperty("title", subsite.title);
        json.addProperty("latestNewsArticleDate", format(latestNewsArticleDate(subsite)));
        return json;
    }

    /** A subsite with its categories, adding the categories to the entities of the answer. */
    private JsonObject subsiteWithNews(NewsEntity subsite, JsonObject entities)
    {
        JsonObject json = subsite(subsite);
        List<NewsEntity> categories = categories(subsite.id);
        for (NewsEntity category : categories)
            entities.add(category.id, entity(category));
        json.add("news", keyed("NewsGroup_news_1", orderList("latestArticleDate desc|title asc",
                categories.stream().map(category -> category.id).collect(Collectors.toList()), "NewsGroup", categories.size())));
        return json;
    }

    /** Adds up to count articles of a category, and their creators, to the answer. */
    private void addChildren(NewsEntity category, JsonObject entityJson, int count, JsonObject entities, JsonObject profiles)
    {
        List<NewsEntity> articles = articles(category.id);
        List<NewsEntity> shown = articles.subList(0, Math.min(count, articles.size()));
        for (NewsEntity article : shown)
            addArticle(article, entities, profiles);
        entityJson.add("children", keyed("NewsDocument__1", orderList("displayDate desc",
                shown.stream().map(article -> article.id).collect(Collectors.toList()), "NewsDocument", articles.size())));
    }

    private JsonObject addArticle(NewsEntity article, JsonObject entities, JsonObject profiles)
    {
        JsonObject json = entity(article);
        entities.add(article.id, json);
        addProfile(profiles, article.createdBy);
        return json;
    }

    private JsonObject newsLanding(User caller, JsonObject properties)
    {
        JsonObject articlesQuery = properties.getAsJsonObject("unreadNewsArticles");
        JsonObject subsitesQuery = properties.getAsJsonObject("subsites");
        int maxResult = articlesQuery != null && articlesQuery.has("maxResult") ? articlesQuery.get("maxResult").getAsInt() : 6;
        int subsiteCount = subsitesQuery != null && subsitesQuery.has("count") ? subsitesQuery.get("count").getAsInt() : 10;
        JsonObject answer = new JsonObject();
        JsonObject entities = new JsonObject();
        JsonObject profiles = new JsonObject();

        List<NewsEntity> unread = unreadArticles(caller);
        List<NewsEntity> shown = unread.subList(0, Math.min(maxResult, unread.size()));
        for (NewsEntity article : shown)
        {
            addArticle(article, entities, profiles);
            NewsEntity category = m_news.get(article.parentId);
            entities.add(category.id, entity(category));
        }
        JsonObject unreadJson = new JsonObject();
        unreadJson.addProperty("id", caller.id);
        unreadJson.addProperty("_status", "Success");
        unreadJson.add("unreadNewsArticles", keyed("", orderList("displayDate desc",
                shown.stream().map(article -> article.id).collect(Collectors.toList()), "NewsDocument", shown.size())));
        answer.add("unreadNewsArticleList", keyed(caller.id, unreadJson));

        List<NewsEntity> subsites = news("Subsite", null).stream().filter(subsite -> latestNewsArticleDate(subsite) != null)
                .sorted(Comparator.comparing(this::latestNewsArticleDate).reversed()).limit(subsiteCount).collect(Collectors.toList());
        JsonObject subsitesJson = new JsonObject();
        for (NewsEntity subsite : subsites)
        {
            subsitesJson.add(subsite.id, subsiteWithNews(subsite, entities));
            for (NewsEntity category : categories(subsite.id))
                addChildren(category, entities.getAsJsonObject(category.id), 10, entities, profiles);
        }
        answer.add("subsites", subsitesJson);
        answer.add("entities", entities);
        answer.add("profiles", profiles);
        return answer;
    }

    private JsonObject newsFilter()
    {
        List<NewsEntity> subsites = news("Subsite", null).stream().filter(subsite -> latestNewsArticleDate(subsite) != null)
                .sorted(Comparator.comparing(this::latestNewsArticleDate).reversed().thenComparing(subsite -> subsite.title))
                .collect(Collectors.toList());
        JsonObject subsitesJson = new JsonObject();
        for (NewsEntity subsite : subsites)
            subsitesJson.add(subsite.id, subsite(subsite));
        JsonObject holder = new JsonObject();
        holder.add("subsites", keyed("", orderList("latestNewsArticleDate desc|title asc",
                subsites.stream().map(subsite -> subsite.id).collect(Collectors.toList()), "Subsite", subsites.size())));
        JsonObject answer = new JsonObject();
        answer.add("subsiteList", keyed("", holder));
        answer.add("subsites", subsitesJson);
        return answer;
    }

    private JsonObject subsiteCategories(String id)
    {
        NewsEntity subsite = liveNews(id, "Subsite");
        JsonObject answer = new JsonObject();
        JsonObject entities = new JsonObject();
        if (subsite == null)
        {
            answer.add("subsites", keyed(id, status("DoesNotExist")));
            return answer;
        }
        answer.add("subsites", keyed(id, subsiteWithNews(subsite, entities)));
        answer.add("entities", entities);
        return answer;
    }

    private JsonObject categoryArticles(String id, JsonObject childrenQuery)
    {
        NewsEntity category = liveNews(id, "NewsGroup");
        JsonObject answer = new JsonObject();
        JsonObject entities = new JsonObject();
        answer.add("entities", entities);
        if (category == null)
        {
            entities.add(id, status("Deleted"));
            return answer;
        }
        JsonObject profiles = new JsonObject();
        JsonObject json = entity(category);
        entities.add(id, json);
        if (latestArticleDate(category) != null)
            addChildren(category, json, childrenQuery.has("count") ? childrenQuery.get("count").getAsInt() : 10, entities, profiles);
        answer.add("profiles", profiles);
        return answer;
    }

    /** The article with its body; the caller has now read it. */
    private JsonObject newsArticle(String id, User caller)
    {
        NewsEntity article = liveNews(id, "NewsDocument");
        JsonObject answer = new JsonObject();
        JsonObject entities = new JsonObject();
        answer.add("entities", entities);
        if (article == null)
        {
            entities.add(id, status("DoesNotExist"));
            return answer;
        }
        JsonObject profiles = new JsonObject();
        JsonObject json = addArticle(article, entities, profiles);
        JsonObject body = new JsonObject();
        body.addProperty("text", article.body);
        body.add("indices", new JsonArray());
        json.add("newsBody", body);
        answer.add("profiles", profiles);
        caller.newsRead.add(article.id);
        return answer;
    }

    // ------------------------------------------------------------------ writes

    private Item newItem(String type, User author, String parentId, String target)
    {
        Item item = new Item();
        item.id = String.valueOf(++m_nextId);
        item.type = type;
        item.author = author.id;
        item.parentId = parentId;
        item.target = target;
        item.date = Instant.now();
        item.data.addProperty("id", item.id);
        item.data.addProperty("text", "");
        m_items.put(item.id, item);
        return item;
    }

    private Item livePost(String id)
    {
        Item post = id == null ? null : m_items.get(id);
        return post == null || post.deleted ? null : post;
    }

    /**
     * AddPost: a text post (type 1) to the given actor's feed, a comment (0) or a like (5) on a
     * post. Returns the new item, or null when the request names no live post or an unknown type.
     */
    synchronized JsonObject addPost(JsonObject request, User caller)
    {
        int type = request.get("activityTypeID").getAsInt();
        String parentId = string(request, "parentActivityID");
        String text = string(request, "postData");
        if (type == 1 && (parentId == null || parentId.isEmpty() || "0".equals(parentId)))
        {
            Item post = newItem("TextPost", caller, null, request.get("activityFeedProfileID").getAsString());
            post.data.addProperty("text", text);
            return answer(post);
        }
        Item parent = livePost(parentId);
        if (parent == null || (type != 0 && type != 5))
            return null;
        if (type == 5)
        {
            for (Item like : children(parent, "UpVote"))
                if (like.author.equals(caller.id))
                    return answer(like);
            return answer(newItem("UpVote", caller, parent.id, parent.target));
        }
        Item comment = newItem("Comment", caller, parent.id, parent.target);
        comment.data.addProperty("text", text);
        return answer(comment);
    }

    private JsonObject answer(Item item)
    {
        JsonObject items = new JsonObject();
        items.add(item.id, item(item));
        return keyed("activityFeedItems", items);
    }

    /** UpdatePost and UpdateImagePost: the author changes the text or caption of a post. */
    synchronized JsonObject updatePost(String id, String text, User caller)
    {
        Item post = livePost(id);
        if (post == null || !post.author.equals(caller.id))
            return null;
        post.data.addProperty("text", text);
        return answer(post);
    }

    /** AddImagePost: an image post whose image the server now serves at imageUrl. */
    synchronized JsonObject addImagePost(String target, String caption, String imageUrl, User caller)
    {
        Item post = newItem("Image", caller, null, target);
        post.data.addProperty("text", caption == null ? "" : caption);
        post.data.addProperty("thumbnailImageUrl", imageUrl);
        post.data.addProperty("originalImageUrl", imageUrl);
        return answer(post);
    }

    /**
     * DeletePost: a comment, by its author or the post's author, or a post with its comments and
     * likes, by its author.
     */
    synchronized JsonObject deletePost(String id, User caller)
    {
        Item item = livePost(id);
        if (item == null)
            return null;
        Item parent = item.parentId == null ? null : m_items.get(item.parentId);
        if (!item.author.equals(caller.id) && (parent == null || !parent.author.equals(caller.id)))
            return null;
        item.deleted = true;
        for (Item child : m_items.values())
            if (item.id.equals(child.parentId))
                child.deleted = true;
        return new JsonObject();
    }

    /** UnlikePost: takes the caller's like off the post, if there is one. */
    synchronized JsonObject unlikePost(String id, User caller)
    {
        Item post = livePost(id);
        if (post == null)
            return null;
        for (Item like : children(post, "UpVote"))
            if (like.author.equals(caller.id))
                like.deleted = true;
        return new JsonObject();
    }
}
