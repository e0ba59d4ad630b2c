/*
 * Apollo query that fetches one advice by integer id, together with the AdviceExtended fragment
 * fields. On the request side, Variables keeps id in an ordered map and writes it as the Int $id.
 * On the response side, SimpleOperationResponseParser maps through Data.Mapper, Advice.Mapper,
 * Fragments.Mapper and AdviceExtended.Mapper in that order, each handing its reader down to the
 * next, and the marshallers walk the same chain back out. Data, Advice and Fragments are immutable
 * and cache toString and hashCode lazily in volatile transient fields.
 */
package lv.app1188.app.a1188;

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
import java.util.Map;

import lv.app1188.app.a1188.fragment.AdviceExtended;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AdviceQuery implements Query<AdviceQuery.Data, AdviceQuery.Data, AdviceQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the default request body still carries
   * QUERY_DOCUMENT, see composeRequestBody.
   */
  public static final String OPERATION_ID =
      "d9dcf955d1b8c398e813132ba7075fda5c4ea0437630da824cb0bcf7d8d59b01";

  /**
   * Minified once at class load. $id is a required Int, advice's selection comes from the
   * AdviceExtended fragment in the same text, and image is read under the alias extendedImage.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query advice($id: Int!) {\n"
        + "  advice(id: $id) {\n"
        + "    __typename\n"
        + "    ...AdviceExtended\n"
        + "  }\n"
        + "}\n"
        + "fragment AdviceExtended on Advice {\n"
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
        + "}"
  );

  /**
   * Matches the operation name advice in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "advice";
    }
  };

  /**
   * Set once in the constructor; variables() returns this same instance on each call.
   */
  private final AdviceQuery.Variables variables;

  /**
   * Any int is accepted; no range check is made here.
   */
  public AdviceQuery(int id) {
    variables = new AdviceQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AdviceQuery.Data wrapData(AdviceQuery.Data data) {
    return data;
  }

  @Override
  public AdviceQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AdviceQuery.Data> responseFieldMapper() {
    return new AdviceQuery.Data.Mapper();
  }

  public static AdviceQuery.Builder builder() {
    return new AdviceQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AdviceQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON response and builds Data through responseFieldMapper(), which creates a fresh
    // Data.Mapper on each call.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AdviceQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AdviceQuery.Data> parse(BufferedSource source) throws IOException {
    // The one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AdviceQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false, true: no automatic persisted-query mode, and QUERY_DOCUMENT is included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * Defaults to 0 when id() is never called, so builder().build() queries id 0.
     */
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public AdviceQuery build() {
      return new AdviceQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int id;

    /**
     * Transient, and read-only to callers through valueMap(); insertion order fixes the key order,
     * though only id is stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      // id is autoboxed to Integer here, while marshaller() writes the primitive under the same
      // key.
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $id variable name in QUERY_DOCUMENT.
          writer.writeInt("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field, advice, whose id argument is bound to the variable id rather than to a literal;
     * the true flag marks it optional, so advice may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("advice", "advice", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's advice is null.
     */
    final AdviceQuery.Advice advice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AdviceQuery.Advice advice) {
      this.advice = advice;
    }

    public AdviceQuery.Advice advice() {
      return this.advice;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null advice is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], advice != null ? advice.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; two threads racing here each build an equal string,
      // and volatile makes the stored value visible to other threads.
      if ($toString == null) {
        $toString = "Data{"
          + "advice=" + advice
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdviceQuery.Data) {
        AdviceQuery.Data that = (AdviceQuery.Data) o;
        // The comparison checks for null because advice is optional.
        return ((this.advice == null) ? (that.advice == null) : this.advice.equals(that.advice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a reader that sees it true also sees the hash.
      // With advice null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (advice == null) ? 0 : advice.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdviceQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final AdviceQuery.Advice.Mapper adviceFieldMapper = new AdviceQuery.Advice.Mapper();

      @Override
      public AdviceQuery.Data map(ResponseReader reader) {
        // readObject passes a nested reader for the advice object to Advice.Mapper; a null advice
        // in the response gives null here, which Data accepts.
        final AdviceQuery.Advice advice = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AdviceQuery.Advice>() {
          @Override
          public AdviceQuery.Advice read(ResponseReader reader) {
            return adviceFieldMapper.map(reader);
          }
        });
        return new AdviceQuery.Data(advice);
      }
    }
  }

  public static class Advice {
    /**
     * Both entries are __typename; this class uses only index 0, in both marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final AdviceQuery.Advice.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Advice(String __typename, AdviceQuery.Advice.Fragments fragments) {
      // Both arguments are required and a null one throws before the object exists, so the methods
      // below never check them for null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AdviceQuery.Advice.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final AdviceQuery.Advice.Fragments $fragments = fragments;
          // Fragment fields are written into the same writer as __typename, so they end up at the
          // same level of the advice object.
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Advice{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdviceQuery.Advice) {
        AdviceQuery.Advice that = (AdviceQuery.Advice) o;
        // Both fields are non-null after construction, so equals is called on them directly.
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field mixes in as h = (h * 1000003) ^ field.hashCode(), starting from h = 1, so the
        // order of the fields changes the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdviceQuery.Advice> {
      final AdviceQuery.Advice.Fragments.Mapper fragmentsFieldMapper = new AdviceQuery.Advice.Fragments.Mapper();

      @Override
      public AdviceQuery.Advice map(ResponseReader reader) {
        // __typename is read first, and the same reader is then given to the fragments mapper,
        // which reads the fragment's fields from the same advice object.
        final String __typename = reader.readString($responseFields[0]);
        final AdviceQuery.Advice.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AdviceQuery.Advice(__typename, fragments);
      }
    }

    public static class Fragments {
      final AdviceExtended adviceExtended;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AdviceExtended adviceExtended) {
        // A missing fragment fails here, so every Advice holds a non-null AdviceExtended.
        this.adviceExtended = Utils.checkNotNull(adviceExtended, "adviceExtended == null");
      }

      public AdviceExtended adviceExtended() {
        return this.adviceExtended;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AdviceQuery.Advice.Fragments $fragments = Fragments.this;
            // writeFragment merges AdviceExtended's own fields into the current object rather than
            // nesting them.
            writer.writeFragment($fragments.adviceExtended.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "adviceExtended=" + adviceExtended
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AdviceQuery.Advice.Fragments) {
          AdviceQuery.Advice.Fragments that = (AdviceQuery.Advice.Fragments) o;
          return ((this.adviceExtended.equals(that.adviceExtended)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field, the hash is 1000003 ^ adviceExtended.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= adviceExtended.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<AdviceQuery.Advice.Fragments> {
        /**
         * A forFragment entry keyed on __typename with no conditions, used by readFragment below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AdviceExtended.Mapper adviceExtendedFieldMapper = new AdviceExtended.Mapper();

        @Override
        public AdviceQuery.Advice.Fragments map(ResponseReader reader) {
          // The reader here is the advice object's reader, so AdviceExtended.Mapper sees the same
          // fields that Advice.Mapper did.
          final AdviceExtended adviceExtended = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AdviceExtended>() {
            @Override
            public AdviceExtended read(ResponseReader reader) {
              return adviceExtendedFieldMapper.map(reader);
            }
          });
          // A null from readFragment would throw in the Fragments constructor.
          return new AdviceQuery.Advice.Fragments(adviceExtended);
        }
      }
    }
  }
}
