/*
 * Describes one GraphQL request for a page of advices and turns the JSON answer into typed
 * objects. A caller sets up to three integer inputs through Builder or the constructor. Variables
 * keeps them and passes on only those marked defined, both in valueMap() and in the body built by
 * composeRequestBody. On the way back, parse hands the bytes to Apollo's parser, which runs
 * Data.Mapper: it reads the advices object, Advices.Mapper reads its results list, and each Result
 * reads the AdviceDetails fragment from the same JSON object. The marshaller methods walk the same
 * tree in reverse, writing each value under the ResponseField used to read it.
 */
package lv.app1188.app.a1188;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lv.app1188.app.a1188.fragment.AdviceDetails;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query that fetches one page of advices, optionally only those with a given tag, each
 * with the fields of the AdviceDetails fragment.
 */
public final class AdvicesQuery implements Query<AdvicesQuery.Data, AdvicesQuery.Data, AdvicesQuery.Variables> {
  /**
   * Returned by operationId(); OperationRequestBodyComposer can send this id with the request when
   * persisted queries are switched on through the three-argument composeRequestBody.
   */
  public static final String OPERATION_ID =
      "edb50db87fb4bdf484f915ea1b52055ac4d0f34c7a9d39463d945f83b32b3a9b";

  /**
   * The query and the fragment it spreads travel together, since a GraphQL document must define
   * every fragment it uses; minify strips the layout whitespace. The names here must match the
   * ResponseField entries the mappers read: a field left out comes back null, and for __typename
   * the constructors then throw.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query advices($page: Int, $page_size: Int, $tag_id: Int) {\n"
        + "  advices(page: $page, page_size: $page_size, tag_id: $tag_id) {\n"
        + "    __typename\n"
        + "    results {\n"
        + "      __typename\n"
        + "      ...AdviceDetails\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AdviceDetails on Advice {\n"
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
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "advices";
    }
  };

  /**
   * Made once in the constructor and handed out unchanged by variables(), so the value map and the
   * request body come from the same inputs.
   */
  private final AdvicesQuery.Variables variables;

  /**
   * Every variable is nullable; one left absent is not sent at all.
   */
  public AdvicesQuery(Input<Integer> page, Input<Integer> page_size, Input<Integer> tag_id) {
    // The Input wrappers themselves must not be null: to leave a variable out, pass
    // Input.absent(), not null, or checkNotNull throws.
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(page_size, "page_size == null");
    Utils.checkNotNull(tag_id, "tag_id == null");
    variables = new AdvicesQuery.Variables(page, page_size, tag_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type, so the parsed data is passed through
   * unchanged.
   */
  @Override
  public AdvicesQuery.Data wrapData(AdvicesQuery.Data data) {
    return data;
  }

  @Override
  public AdvicesQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Mapper per call, which brings its own nested mappers for Advices, Result and the
   * fragment.
   */
  @Override
  public ResponseFieldMapper<AdvicesQuery.Data> responseFieldMapper() {
    return new AdvicesQuery.Data.Mapper();
  }

  public static AdvicesQuery.Builder builder() {
    return new AdvicesQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: the ByteString forms first copy the bytes into an okio Buffer,
   * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AdvicesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AdvicesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AdvicesQuery.Data> parse(BufferedSource source) throws IOException {
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AdvicesQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false asks for no persisted-query hash, and true keeps the full query text in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags; with withQueryDocument false the body carries no query
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Each input starts absent, so a setter that is never called leaves its variable out. A setter
   * called with null goes through Input.fromNullable, which still marks the input defined, so that
   * variable is sent as an explicit null.
   */
  public static final class Builder {
    private Input<Integer> page = Input.absent();

    private Input<Integer> page_size = Input.absent();

    private Input<Integer> tag_id = Input.absent();

    Builder() {
    }

    public Builder page(Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder page_size(Integer page_size) {
      this.page_size = Input.fromNullable(page_size);
      return this;
    }

    public Builder tag_id(Integer tag_id) {
      this.tag_id = Input.fromNullable(tag_id);
      return this;
    }

    /**
     * Each call makes a new query from the inputs set so far, so the builder can be reused.
     */
    public AdvicesQuery build() {
      return new AdvicesQuery(page, page_size, tag_id);
    }
  }

  /**
   * Holds the three inputs; valueMap and the marshaller test the same defined flags, so both list
   * the same variable names.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> page;

    private final Input<Integer> page_size;

    private final Input<Integer> tag_id;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps the order page,
     * page_size, tag_id.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> page, Input<Integer> page_size, Input<Integer> tag_id) {
      this.page = page;
      this.page_size = page_size;
      this.tag_id = tag_id;
      // Example: page(2), page_size never called and tag_id(null) give a map of page=2 and
      // tag_id=null, with no page_size entry.
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (page_size.defined) {
        this.valueMap.put("page_size", page_size.value);
      }
      if (tag_id.defined) {
        this.valueMap.put("tag_id", tag_id.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same guards and order as the value map, so the request body holds just the variables
          // found in valueMap().
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          if (page_size.defined) {
            writer.writeInt("page_size", page_size.value);
          }
          if (tag_id.defined) {
            writer.writeInt("tag_id", tag_id.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response; advices is null when the response has no advices object.
   */
  public static class Data implements Operation.Data {
    /**
     * One root field. Its argument map binds page, page_size and tag_id to the query variables of
     * those names, and true marks advices as optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("advices", "advices", new UnmodifiableMapBuilder<String, Object>(3)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("page_size", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page_size")
        .build())
        .put("tag_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tag_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AdvicesQuery.Advices advices;

    public Data(AdvicesQuery.Advices advices) {
      this.advices = advices;
    }

    public AdvicesQuery.Advices advices() {
      return this.advices;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null advices is written as an explicit null field, not skipped.
          writer.writeObject($responseFields[0], advices != null ? advices.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AdvicesQuery.Data> {
      /**
       * Made once per Data.Mapper and reused for every read through that mapper.
       */
      final AdvicesQuery.Advices.Mapper advicesFieldMapper = new AdvicesQuery.Advices.Mapper();

      @Override
      public AdvicesQuery.Data map(ResponseReader reader) {
        // readObject calls the inner reader only for a JSON object; for a null value advices stays
        // null and Advices.Mapper is not called.
        final AdvicesQuery.Advices advices = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AdvicesQuery.Advices>() {
          @Override
          public AdvicesQuery.Advices read(ResponseReader reader) {
            return advicesFieldMapper.map(reader);
          }
        });
        return new AdvicesQuery.Data(advices);
      }
    }
  }

  /**
   * The advices object: a required __typename and an optional list of results.
   */
  public static class Advices {
    /**
     * __typename is flagged required and results optional, matching the constructor: a null
     * __typename throws, while a null list is stored as is.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("results", "results", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<AdvicesQuery.Result> results;

    public Advices(String __typename, List<AdvicesQuery.Result> results) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.results = results;
    }

    public List<AdvicesQuery.Result> results() {
      return this.results;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null item is written as null rather than dropped, so list positions survive a write.
          writer.writeList($responseFields[1], results, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((AdvicesQuery.Result) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AdvicesQuery.Advices> {
      final AdvicesQuery.Result.Mapper resultFieldMapper = new AdvicesQuery.Result.Mapper();

      @Override
      public AdvicesQuery.Advices map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as an object and mapped by the one shared resultFieldMapper,
        // keeping the JSON order.
        final List<AdvicesQuery.Result> results = reader.readList($responseFields[1], new ResponseReader.ListReader<AdvicesQuery.Result>() {
          @Override
          public AdvicesQuery.Result read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AdvicesQuery.Result>() {
              @Override
              public AdvicesQuery.Result read(ResponseReader reader) {
                return resultFieldMapper.map(reader);
              }
            });
          }
        });
        return new AdvicesQuery.Advices(__typename, results);
      }
    }
  }

  /**
   * One advice from the results list, holding its __typename and the AdviceDetails fields read
   * from the same JSON object.
   */
  public static class Result {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final AdvicesQuery.Result.Fragments fragments;

    public Result(String __typename, AdvicesQuery.Result.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public AdvicesQuery.Result.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes through the same writer, so its fields land beside __typename in
          // this object, not in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AdvicesQuery.Result> {
      final AdvicesQuery.Result.Fragments.Mapper fragmentsFieldMapper = new AdvicesQuery.Result.Fragments.Mapper();

      @Override
      public AdvicesQuery.Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper gets this same reader because the fragment's fields sit on this
        // object itself.
        final AdvicesQuery.Result.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AdvicesQuery.Result(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment this type spreads; the constructor rejects a null fragment.
     */
    public static class Fragments {
      final AdviceDetails adviceDetails;

      public Fragments(AdviceDetails adviceDetails) {
        this.adviceDetails = Utils.checkNotNull(adviceDetails, "adviceDetails == null");
      }

      public AdviceDetails adviceDetails() {
        return this.adviceDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(adviceDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<AdvicesQuery.Result.Fragments> {
        /**
         * Keyed on __typename with an empty condition list, so no type condition is placed on
         * reading the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AdviceDetails.Mapper adviceDetailsFieldMapper = new AdviceDetails.Mapper();

        @Override
        public AdvicesQuery.Result.Fragments map(ResponseReader reader) {
          // A null from readFragment makes the Fragments constructor throw, which ends the parse
          // of the response.
          final AdviceDetails adviceDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AdviceDetails>() {
            @Override
            public AdviceDetails read(ResponseReader reader) {
              return adviceDetailsFieldMapper.map(reader);
            }
          });
          return new AdvicesQuery.Result.Fragments(adviceDetails);
        }
      }
    }
  }
}
