/*
 * Holds one advice record read from a GraphQL response shaped by FRAGMENT_DEFINITION, with a
 * nested Image object and a list of Tag objects. The static Mapper builds an instance from a
 * ResponseReader, handing the image object and each tag to the nested mappers. marshaller() writes
 * the same fields back through a ResponseWriter. Both directions index the shared $responseFields
 * arrays by position, so each array's order, the reads in its Mapper and the writes in its marshal
 * must stay aligned. All fields are final, so instances do not change after construction.
 */
package lv.app1188.app.a1188.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated-style value type for the AdviceDetails fragment: the few fields a list item shows.
 */
@SuppressWarnings("Duplicates")
public class AdviceDetails implements GraphqlFragment {
  /**
   * This is the fragment text sent with queries. Its selections list the same fields and nesting
   * as $responseFields and the nested classes, so a field added here needs matching entries in all
   * of them.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AdviceDetails on Advice {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  image {\n"
      + "    __typename\n"
      + "    medium\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "}";

  /**
   * Each entry gives response name, field name, arguments, optional flag and conditions. Only
   * __typename is marked non-optional, matching the constructor's checkNotNull. Positions 0 to 4
   * are read and written by index.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.emptyList())
  };

  final String __typename;

  final Integer id;

  final String title;

  final Image image;

  final List<Tag> tags;

  /**
   * Only __typename is checked: null throws NullPointerException with the message "__typename ==
   * null". The other fields may be null, for example when the response leaves them out.
   */
  public AdviceDetails(@NotNull String __typename, @Nullable Integer id, @Nullable String title,
      @Nullable Image image, @Nullable List<Tag> tags) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.image = image;
    this.tags = tags;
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
  public Image image() {
    return this.image;
  }

  /**
   * This returns the stored list itself, not a copy, so callers see the same List the reader
   * produced.
   */
  @Nullable
  public List<Tag> tags() {
    return this.tags;
  }

  /**
   * Each call returns a new marshaller that writes this object's fields in $responseFields order,
   * indexes 0 to 4.
   */
  @SuppressWarnings("Duplicates")
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], AdviceDetails.this.__typename);
        writer.writeInt($responseFields[1], AdviceDetails.this.id);
        writer.writeString($responseFields[2], AdviceDetails.this.title);
        // A null image is written as a null object, so marshaller() is never called on a missing
        // image.
        writer.writeObject($responseFields[3], AdviceDetails.this.image != null ? AdviceDetails.this.image.marshaller() : null);
        // Each tag in the list is written as an object through its own marshaller, in list order.
        writer.writeList($responseFields[4], AdviceDetails.this.tags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Tag item : (List<Tag>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * This is the nested selection for the image field, carrying only __typename and medium. Its own
   * $responseFields is indexed independently of the outer array.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("medium", "medium", null, true, Collections.emptyList())
    };

    final String __typename;

    final String medium;

    public Image(@NotNull String __typename, @Nullable String medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.medium = medium;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.medium);
        }
      };
    }

    /**
     * Reads the two Image fields by position. A null __typename fails in the Image constructor,
     * while a null medium is kept.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String medium = reader.readString($responseFields[1]);
        return new Image(__typename, medium);
      }
    }
  }

  /**
   * This is the nested selection for each entry of tags, with __typename, id and title at indexes
   * 0 to 2 of its own field array.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer id;

    final String title;

    public Tag(@NotNull String __typename, @Nullable Integer id, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Tag.this.__typename);
          writer.writeInt($responseFields[1], Tag.this.id);
          writer.writeString($responseFields[2], Tag.this.title);
        }
      };
    }

    /**
     * Reads one tag's fields in the same index order its marshaller writes them.
     */
    public static final class Mapper implements ResponseFieldMapper<Tag> {
      @Override
      public Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Tag(__typename, id, title);
      }
    }
  }

  /**
   * This is the entry point for parsing. One Mapper can be reused for many responses, because its
   * nested mappers hold no fields and keep no per-call state.
   */
  public static final class Mapper implements ResponseFieldMapper<AdviceDetails> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final Tag.Mapper tagFieldMapper = new Tag.Mapper();

    @Override
    public AdviceDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      // readObject hands the reader positioned on the image object to imageFieldMapper.
      final Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // Each list entry is read as an object and mapped by tagFieldMapper into a Tag.
      final List<Tag> tags = reader.readList($responseFields[4], new ResponseReader.ListReader<Tag>() {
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
      // The constructor runs last, so a response without __typename fails only after every other
      // field has been read.
      return new AdviceDetails(__typename, id, title, image, tags);
    }
  }
}
