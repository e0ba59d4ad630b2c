/*
 * Maps one GraphQL Advice object, selected by the fragment text in FRAGMENT_DEFINITION, to
 * immutable Java values and back. AdviceExtended.Mapper drives a ResponseReader through
 * $responseFields and hands each nested object to the Mapper of its nested class (ExtendedImage,
 * Image, Video, All_video, Tag, Infopage), and Infopage's Mapper in turn uses Logo and Address;
 * then it calls the constructor. marshaller() runs the same path in reverse. It writes each field
 * to a ResponseWriter by the same array index and delegates nested objects and list items to their
 * own marshallers. Every class caches its toString and hashCode on first use, so instances are
 * treated as unchanging once built.
 */
package lv.app1188.app.a1188.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import lv.app1188.app.a1188.type.AdviceVideoSourceEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the decoded selection as final fields. Only __typename is required; every other top-level
 * field may be null when the response carries no value for it. Equality and hashing cover all
 * fourteen fields, nested objects and lists included.
 */
@SuppressWarnings("Duplicates")
public class AdviceExtended implements GraphqlFragment {
  /**
   * GraphQL text of the selection this class mirrors. Each selected field has a matching entry in
   * $responseFields and a matching field in this class or a nested class. Adding or removing a
   * selection therefore means changing all three, plus the mapper, marshaller, equals, hashCode
   * and toString. The alias extendedImage: image is why the Java field is extendedImage while the
   * schema field is image.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AdviceExtended on Advice {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  url\n"
      + "  extendedImage: image {\n"
      + "    __typename\n"
      + "    id\n"
      + "    medium\n"
      + "    large\n"
      + "  }\n"
      + "  images {\n"
      + "    __typename\n"
      + "    id\n"
      + "    medium\n"
      + "  }\n"
      + "  videos {\n"
      + "    __typename\n"
      + "    id\n"
      + "    code\n"
      + "    url\n"
      + "  }\n"
      + "  all_videos {\n"
      + "    __typename\n"
      + "    id\n"
      + "    code\n"
      + "    source\n"
      + "    url\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    url\n"
      + "  }\n"
      + "  infopages {\n"
      + "    __typename\n"
      + "    company_id\n"
      + "    name\n"
      + "    logo {\n"
      + "      __typename\n"
      + "      small\n"
      + "    }\n"
      + "    address {\n"
      + "      __typename\n"
      + "      full\n"
      + "    }\n"
      + "  }\n"
      + "  publicate_date(format: \"Y-m-d\")\n"
      + "  description\n"
      + "  created\n"
      + "  updated\n"
      + "}";

  /**
   * Field descriptors shared by Mapper and marshaller(), which both address them by fixed index: 0
   * __typename, 1 id, 2 title, 3 url, 4 extendedImage, 5 images, 6 videos, 7 all_videos, 8 tags, 9
   * infopages, 10 publicate_date, 11 description, 12 created, 13 updated. In each entry the first
   * argument is the response key and the second is the schema field; they differ only for
   * extendedImage/image. The boolean marks the field optional and is false only for __typename.
   * Inserting an entry shifts every later index used below.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList()),
      ResponseField.forObject("extendedImage", "image", null, true, Collections.emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.emptyList()),
      ResponseField.forList("all_videos", "all_videos", null, true, Collections.emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.emptyList()),
      ResponseField.forList("infopages", "infopages", null, true, Collections.emptyList()),
      ResponseField.forString("publicate_date", "publicate_date", new UnmodifiableMapBuilder<String, Object>(1)
        .put("format", "Y-m-d")
      .build(), true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("created", "created", null, true, Collections.emptyList()),
      ResponseField.forString("updated", "updated", null, true, Collections.emptyList())
  };

  /**
   * Schema type name carried in the response; never null after construction because the
   * constructor checks it.
   */
  final String __typename;

  final Integer id;

  final String title;

  final String url;

  /**
   * Read from the schema field image under the alias extendedImage; null when no image object is
   * present.
   */
  final ExtendedImage extendedImage;

  /**
   * images, videos, all_videos, tags and infopages each keep the list reference handed to the
   * constructor. A null list and an empty list are different values here: equals tells them apart,
   * and List.hashCode gives 1 for an empty list where null contributes 0.
   */
  final List<Image> images;

  final List<Video> videos;

  /**
   * Unlike videos, the elements here also carry a source converted to AdviceVideoSourceEnum.
   */
  final List<All_video> all_videos;

  final List<Tag> tags;

  final List<Infopage> infopages;

  /**
   * Kept as the string returned for the field requested with the Y-m-d format argument; nothing
   * here parses it, nor created or updated.
   */
  final String publicate_date;

  final String description;

  final String created;

  final String updated;

  /**
   * Lazily built by toString() and then reused. transient keeps it out of Java serialization, and
   * volatile lets one thread see a string another thread already built.
   */
  private transient volatile String $toString;

  /**
   * Cached hash. $hashCodeMemoized, not a zero check, marks it valid, because a computed hash can
   * itself be 0.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores every argument as given, without copying. The cached toString and hashCode stay correct
   * only if the passed lists are not mutated afterwards.
   */
  public AdviceExtended(@NotNull String __typename, @Nullable Integer id, @Nullable String title,
      @Nullable String url, @Nullable ExtendedImage extendedImage, @Nullable List<Image> images,
      @Nullable List<Video> videos, @Nullable List<All_video> all_videos, @Nullable List<Tag> tags,
      @Nullable List<Infopage> infopages, @Nullable String publicate_date,
      @Nullable String description, @Nullable String created, @Nullable String updated) {
    // Only __typename is checked. Utils.checkNotNull throws with the message shown when it is
    // null, so a response lacking __typename fails here during mapping.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.url = url;
    this.extendedImage = extendedImage;
    this.images = images;
    this.videos = videos;
    this.all_videos = all_videos;
    this.tags = tags;
    this.infopages = infopages;
    this.publicate_date = publicate_date;
    this.description = description;
    this.created = created;
    this.updated = updated;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public Integer id() {
    return this.id;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String url() {
    return this.url;
  }

  @Nullable
  public ExtendedImage extendedImage() {
    return this.extendedImage;
  }

  /**
   * List accessors return the stored list instances directly, so a caller sees the same list
   * object the mapper built.
   */
  @Nullable
  public List<Image> images() {
    return this.images;
  }

  @Nullable
  public List<Video> videos() {
    return this.videos;
  }

  @Nullable
  public List<All_video> all_videos() {
    return this.all_videos;
  }

  @Nullable
  public List<Tag> tags() {
    return this.tags;
  }

  @Nullable
  public List<Infopage> infopages() {
    return this.infopages;
  }

  @Nullable
  public String publicate_date() {
    return this.publicate_date;
  }

  @Nullable
  public String description() {
    return this.description;
  }

  @Nullable
  public String created() {
    return this.created;
  }

  @Nullable
  public String updated() {
    return this.updated;
  }

  /**
   * Returns a marshaller that reads this instance's fields only when marshal(writer) is called. It
   * writes them in $responseFields order, using the same indexes the Mapper reads.
   */
  @SuppressWarnings("Duplicates")
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AdviceExtended.this.__typename);
        writer.writeInt($responseFields[1], AdviceExtended.this.id);
        writer.writeString($responseFields[2], AdviceExtended.this.title);
        writer.writeString($responseFields[3], AdviceExtended.this.url);
        // A null nested object is written as a null marshaller instead of calling marshaller() on
        // it; otherwise ExtendedImage writes its own four fields.
        writer.writeObject($responseFields[4], AdviceExtended.this.extendedImage != null ? AdviceExtended.this.extendedImage.marshaller() : null);
        // The ListWriter receives the stored list and writes each element through that element's
        // own marshaller. Every element must be non-null, because marshaller() is called on it
        // without a check. The raw List cast is unchecked and depends on images holding only Image
        // values.
        writer.writeList($responseFields[5], AdviceExtended.this.images, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Image item : (List<Image>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[6], AdviceExtended.this.videos, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Video item : (List<Video>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[7], AdviceExtended.this.all_videos, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (All_video item : (List<All_video>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[8], AdviceExtended.this.tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Tag item : (List<Tag>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // Infopage elements also write their nested logo and address, so this step writes two
        // levels deep.
        writer.writeList($responseFields[9], AdviceExtended.this.infopages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Infopage item : (List<Infopage>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // The date string goes out unchanged; the format argument lives only in the field
        // descriptor.
        writer.writeString($responseFields[10], AdviceExtended.this.publicate_date);
        writer.writeString($responseFields[11], AdviceExtended.this.description);
        writer.writeString($responseFields[12], AdviceExtended.this.created);
        writer.writeString($responseFields[13], AdviceExtended.this.updated);
      }
    };
  }

  /**
   * Built once from all fields, with nested objects and lists rendered by their own toString, then
   * cached in $toString; later calls return the cached text.
   */
  @Override
  public String toString() {
    // Two threads may both see null and build the string; both build identical text, so either
    // write leaves the same value.
    if ($toString == null) {
      $toString = "AdviceExtended{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "extendedImage=" + extendedImage + ", "
        + "images=" + images + ", "
        + "videos=" + videos + ", "
        + "all_videos=" + all_videos + ", "
        + "tags=" + tags + ", "
        + "infopages=" + infopages + ", "
        + "publicate_date=" + publicate_date + ", "
        + "description=" + description + ", "
        + "created=" + created + ", "
        + "updated=" + updated
        + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all fields, matching hashCode field for field, so equal instances give
   * equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false.
    if (o instanceof AdviceExtended) {
      AdviceExtended that = (AdviceExtended) o;
      // __typename is compared directly because the constructor keeps it non-null. Each nullable
      // field instead counts two nulls as equal and a null against a value as different. Lists
      // compare by List.equals, which compares elements in order, so the same images in a
      // different order make two instances unequal.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.extendedImage == null ? that.extendedImage == null : this.extendedImage.equals(that.extendedImage))
       && (this.images == null ? that.images == null : this.images.equals(that.images))
       && (this.videos == null ? that.videos == null : this.videos.equals(that.videos))
       && (this.all_videos == null ? that.all_videos == null : this.all_videos.equals(that.all_videos))
       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags))
       && (this.infopages == null ? that.infopages == null : this.infopages.equals(that.infopages))
       && (this.publicate_date == null ? that.publicate_date == null : this.publicate_date.equals(that.publicate_date))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.created == null ? that.created == null : this.created.equals(that.created))
       && (this.updated == null ? that.updated == null : this.updated.equals(that.updated));
    }
    return false;
  }

  /**
   * Computes the hash once and caches it. Each step multiplies the running value by 1000003 and
   * XORs in the next field's hash, using 0 for a null field, in the same field order as equals.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Worked start: h = 1 * 1000003 = 1000003, which is then XORed with the hash of __typename.
      // The later multiplications may overflow, and Java int arithmetic wraps, so the result stays
      // an int.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (extendedImage == null) ? 0 : extendedImage.hashCode();
      h *= 1000003;
      // List.hashCode combines the element hashes in order, so each Image's own cached hash feeds
      // in here.
      h ^= (images == null) ? 0 : images.hashCode();
      h *= 1000003;
      h ^= (videos == null) ? 0 : videos.hashCode();
      h *= 1000003;
      h ^= (all_videos == null) ? 0 : all_videos.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      h *= 1000003;
      h ^= (infopages == null) ? 0 : infopages.hashCode();
      h *= 1000003;
      h ^= (publicate_date == null) ? 0 : publicate_date.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (created == null) ? 0 : created.hashCode();
      h *= 1000003;
      h ^= (updated == null) ? 0 : updated.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag true also sees the stored hash. A thread that still sees it false just
      // recomputes the same value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The single image object under the extendedImage alias; it selects large in addition to the
   * medium that Image list items carry.
   */
  public static class ExtendedImage {
    /**
     * Indexes 0 __typename, 1 id, 2 medium and 3 large are shared by this class's Mapper and
     * marshaller; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("medium", "medium", null, true, Collections.emptyList()),
        ResponseField.forString("large", "large", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String medium;

    final String large;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is rejected when null; id, medium and large may be null.
     */
    public ExtendedImage(@NotNull String __typename, @Nullable Integer id, @Nullable String medium,
        @Nullable String large) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.medium = medium;
      this.large = large;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    @Nullable
    public String large() {
      return this.large;
    }

    /**
     * Writes the four fields by the same indexes the Mapper reads. AdviceExtended's marshaller
     * calls this only for a non-null instance.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ExtendedImage.this.__typename);
          writer.writeInt($responseFields[1], ExtendedImage.this.id);
          writer.writeString($responseFields[2], ExtendedImage.this.medium);
          writer.writeString($responseFields[3], ExtendedImage.this.large);
        }
      };
    }

    /**
     * Cached like the outer toString; AdviceExtended.toString embeds this text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExtendedImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "medium=" + medium + ", "
          + "large=" + large
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExtendedImage) {
        ExtendedImage that = (ExtendedImage) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.medium == null ? that.medium == null : this.medium.equals(that.medium))
         && (this.large == null ? that.large == null : this.large.equals(that.large));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR scheme as the outer class, over four fields; the outer hashCode folds
     * this value in for extendedImage.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (large == null) ? 0 : large.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields one descriptor at a time and builds the instance. The outer Mapper keeps
     * one of these and reuses it, which works because it holds no per-call state.
     */
    public static final class Mapper implements ResponseFieldMapper<ExtendedImage> {
      @Override
      public ExtendedImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        final String large = reader.readString($responseFields[3]);
        // A null __typename from the reader reaches the constructor, which throws and so aborts
        // the whole AdviceExtended mapping.
        return new ExtendedImage(__typename, id, medium, large);
      }
    }
  }

  /**
   * One element of the images list: id and medium only, with __typename required.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("medium", "medium", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String medium;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the values as given; __typename is checked, while id and medium may be null.
     */
    public Image(@NotNull String __typename, @Nullable Integer id, @Nullable String medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.medium = medium;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    /**
     * Called once per element by the outer images ListWriter; writes index 0 __typename, 1 id and
     * 2 medium.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeInt($responseFields[1], Image.this.id);
          writer.writeString($responseFields[2], Image.this.medium);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.medium == null ? that.medium == null : this.medium.equals(that.medium));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Invoked by the outer Mapper once per images element, through a ListItemReader's object
     * callback.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Image(__typename, id, medium);
      }
    }
  }

  /**
   * One element of videos: id, code and url, all optional apart from __typename.
   */
  public static class Video {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("code", "code", null, true, Collections.emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String code;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String __typename, @Nullable Integer id, @Nullable String code,
        @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.code = code;
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public String code() {
      return this.code;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    /**
     * Writes __typename, id, code and url at indexes 0 to 3; it runs once per element of the outer
     * videos list.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Video.this.__typename);
          writer.writeInt($responseFields[1], Video.this.id);
          writer.writeString($responseFields[2], Video.this.code);
          writer.writeString($responseFields[3], Video.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "code=" + code + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads code and url as plain strings; unlike All_video, there is no source conversion.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String code = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new Video(__typename, id, code, url);
      }
    }
  }

  /**
   * One element of all_videos. It has the same shape as Video plus a source field, held as
   * AdviceVideoSourceEnum rather than a string.
   */
  public static class All_video {
    /**
     * Index 3 is source, declared with forString because the value travels as a string; it is
     * converted only in the Mapper, and back again in marshaller().
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("code", "code", null, true, Collections.emptyList()),
        ResponseField.forString("source", "source", null, true, Collections.emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String code;

    final AdviceVideoSourceEnum source;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * source is stored as the already converted enum; null is accepted for every field except
     * __typename.
     */
    public All_video(@NotNull String __typename, @Nullable Integer id, @Nullable String code,
        @Nullable AdviceVideoSourceEnum source, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.code = code;
      this.source = source;
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public String code() {
      return this.code;
    }

    @Nullable
    public AdviceVideoSourceEnum source() {
      return this.source;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], All_video.this.__typename);
          writer.writeInt($responseFields[1], All_video.this.id);
          writer.writeString($responseFields[2], All_video.this.code);
          // Converts the enum back to its raw string through rawValue(); a null source is written
          // as null without calling it.
          writer.writeString($responseFields[3], All_video.this.source != null ? All_video.this.source.rawValue() : null);
          writer.writeString($responseFields[4], All_video.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "All_video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "code=" + code + ", "
          + "source=" + source + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof All_video) {
        All_video that = (All_video) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.code == null ? that.code == null : this.code.equals(that.code))
         && (this.source == null ? that.source == null : this.source.equals(that.source))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the source string and converts it only when it is non-null; the other fields are read
     * as in Video.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<All_video> {
      @Override
      public All_video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String code = reader.readString($responseFields[2]);
        final AdviceVideoSourceEnum source;
        String sourceStr = reader.readString($responseFields[3]);
        // A null string stays null. Any non-null string goes through
        // AdviceVideoSourceEnum.safeValueOf, which decides what source holds for that text.
        source = sourceStr != null ? AdviceVideoSourceEnum.safeValueOf(sourceStr) : null;
        final String url = reader.readString($responseFields[4]);
        return new All_video(__typename, id, code, source, url);
      }
    }
  }

  /**
   * One element of tags: id, title and url, with only __typename required.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String title;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tag(@NotNull String __typename, @Nullable Integer id, @Nullable String title,
        @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    /**
     * One call per tag from the outer tags ListWriter; indexes 0 to 3 match the Mapper below.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Tag.this.__typename);
          writer.writeInt($responseFields[1], Tag.this.id);
          writer.writeString($responseFields[2], Tag.this.title);
          writer.writeString($responseFields[3], Tag.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tag) {
        Tag that = (Tag) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a Tag from the four descriptors; a null __typename makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Tag> {
      @Override
      public Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new Tag(__typename, id, title, url);
      }
    }
  }

  /**
   * One element of infopages. Unlike the other nested types, it has a second required field, name,
   * and two nested objects, logo and address, each with its own marshaller and Mapper.
   */
  public static class Infopage {
    /**
     * Index 2 name is the only entry besides __typename declared non-optional; 3 logo and 4
     * address are objects read through nested mappers.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("company_id", "company_id", null, true, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forObject("logo", "logo", null, true, Collections.emptyList()),
        ResponseField.forObject("address", "address", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer company_id;

    final String name;

    final Logo logo;

    final Address address;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and name are checked here, so an infopage with a null name fails
     * construction.
     */
    public Infopage(@NotNull String __typename, @Nullable Integer company_id, @NotNull String name,
        @Nullable Logo logo, @Nullable Address address) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.company_id = company_id;
      // name is non-null from here on, which is why equals and hashCode use it without null
      // checks.
      this.name = Utils.checkNotNull(name, "name == null");
      this.logo = logo;
      this.address = address;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer company_id() {
      return this.company_id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public Logo logo() {
      return this.logo;
    }

    @Nullable
    public Address address() {
      return this.address;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Infopage.this.__typename);
          writer.writeInt($responseFields[1], Infopage.this.company_id);
          writer.writeString($responseFields[2], Infopage.this.name);
          // Each nested object is written through its own marshaller only when present; a missing
          // logo or address is written as null.
          writer.writeObject($responseFields[3], Infopage.this.logo != null ? Infopage.this.logo.marshaller() : null);
          writer.writeObject($responseFields[4], Infopage.this.address != null ? Infopage.this.address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Infopage{"
          + "__typename=" + __typename + ", "
          + "company_id=" + company_id + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Infopage) {
        Infopage that = (Infopage) o;
        // name is compared directly, like __typename, since neither can be null.
        return this.__typename.equals(that.__typename)
         && (this.company_id == null ? that.company_id == null : this.company_id.equals(that.company_id))
         && this.name.equals(that.name)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
         && (this.address == null ? that.address == null : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (company_id == null) ? 0 : company_id.hashCode();
        h *= 1000003;
        // No null branch is needed for name because of the constructor check.
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Logo.Mapper and one Address.Mapper and reuses them for every infopage that the
     * outer Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Infopage> {
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      final Address.Mapper addressFieldMapper = new Address.Mapper();

      @Override
      public Infopage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer company_id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The ObjectReader callback delegates the logo object's fields to the shared Logo.Mapper.
        final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        // address is read the same way, through the shared Address.Mapper, after logo.
        final Address address = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // Construction comes last, after logo and address are built, so a null name throws only
        // after the nested reads.
        return new Infopage(__typename, company_id, name, logo, address);
      }
    }
  }

  /**
   * Logo of an infopage, selecting only the small variant alongside __typename.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("small", "small", null, true, Collections.emptyList())
    };

    final String __typename;

    final String small;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * small may be null; __typename is checked.
     */
    public Logo(@NotNull String __typename, @Nullable String small) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String small() {
      return this.small;
    }

    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Logo.this.__typename);
          writer.writeString($responseFields[1], Logo.this.small);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "small=" + small
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return this.__typename.equals(that.__typename)
         && (this.small == null ? that.small == null : this.small.equals(that.small));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash: h = ((1000003 ^ T) * 1000003) ^ S. T is the __typename hash and S is the
      // small hash, or 0 when small is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so the single instance in Infopage.Mapper is reused across all infopages.
     */
    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String small = reader.readString($responseFields[1]);
        return new Logo(__typename, small);
      }
    }
  }

  /**
   * Address of an infopage, selecting only the full text alongside __typename.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("full", "full", null, true, Collections.emptyList())
    };

    final String __typename;

    final String full;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(@NotNull String __typename, @Nullable String full) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.full = full;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String full() {
      return this.full;
    }

    /**
     * Writes __typename and then full at indexes 0 and 1, the order in which Address.Mapper reads
     * them.
     */
    @SuppressWarnings("Duplicates")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Address.this.__typename);
          writer.writeString($responseFields[1], Address.this.full);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "full=" + full
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && (this.full == null ? that.full == null : this.full.equals(that.full));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (full == null) ? 0 : full.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads two strings and builds the Address. A null full is kept; a null __typename throws in
     * the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String full = reader.readString($responseFields[1]);
        return new Address(__typename, full);
      }
    }
  }

  /**
   * Turns a response into an AdviceExtended. It owns one mapper per directly nested type, created
   * along with this Mapper and reused for every object and list element it reads. It reads the
   * fields in $responseFields order and then makes one constructor call.
   */
  public static final class Mapper implements ResponseFieldMapper<AdviceExtended> {
    final ExtendedImage.Mapper extendedImageFieldMapper = new ExtendedImage.Mapper();

    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Video.Mapper videoFieldMapper = new Video.Mapper();

    final All_video.Mapper all_videoFieldMapper = new All_video.Mapper();

    final Tag.Mapper tagFieldMapper = new Tag.Mapper();

    final Infopage.Mapper infopageFieldMapper = new Infopage.Mapper();

    @Override
    public AdviceExtended map(ResponseReader reader) {
      // __typename is read first but checked only at the constructor, so a missing value surfaces
      // after every other field has been read.
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String url = reader.readString($responseFields[3]);
      // The extendedImage object is read under its alias descriptor and built by the shared
      // ExtendedImage mapper.
      final ExtendedImage extendedImage = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ExtendedImage>() {
        @Override
        public ExtendedImage read(ResponseReader reader) {
          return extendedImageFieldMapper.map(reader);
        }
      });
      // readList calls this ListReader once per element; each element is read as an object and
      // mapped by the shared Image mapper.
      final List<Image> images = reader.readList($responseFields[5], new ResponseReader.ListReader<Image>() {
        @Override
        public Image read(ResponseReader.ListItemReader listItemReader) {
          // listItemReader.readObject supplies a reader for the element object to this callback.
          return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Video> videos = reader.readList($responseFields[6], new ResponseReader.ListReader<Video>() {
        @Override
        public Video read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
            @Override
            public Video read(ResponseReader reader) {
              return videoFieldMapper.map(reader);
            }
          });
        }
      });
      // all_videos elements go through All_video.Mapper, which also converts each source string to
      // the enum.
      final List<All_video> all_videos = reader.readList($responseFields[7], new ResponseReader.ListReader<All_video>() {
        @Override
        public All_video read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<All_video>() {
            @Override
            public All_video read(ResponseReader reader) {
              return all_videoFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Tag> tags = reader.readList($responseFields[8], new ResponseReader.ListReader<Tag>() {
        @Override
        public Tag read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Tag>() {
            @Override
            public Tag read(ResponseReader reader) {
              return tagFieldMapper.map(reader);
            }
          });
        }
      });
      // infopages elements are two levels deep: Infopage.Mapper reads logo and address with its
      // own nested mappers.
      final List<Infopage> infopages = reader.readList($responseFields[9], new ResponseReader.ListReader<Infopage>() {
        @Override
        public Infopage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Infopage>() {
            @Override
            public Infopage read(ResponseReader reader) {
              return infopageFieldMapper.map(reader);
            }
          });
        }
      });
      // The four trailing strings are taken as returned, with no date parsing.
      final String publicate_date = reader.readString($responseFields[10]);
      final String description = reader.readString($responseFields[11]);
      final String created = reader.readString($responseFields[12]);
      final String updated = reader.readString($responseFields[13]);
      // The arguments follow the constructor's parameter order, which matches $responseFields.
      // Swapping two arguments of the same type here, such as title and url, would still compile
      // but store the values in the wrong fields.
      return new AdviceExtended(__typename, id, title, url, extendedImage, images, videos, all_videos, tags, infopages, publicate_date, description, created, updated);
    }
  }
}
