/*
 * Describes a GraphQL query that fetches one transport city by integer id and turns the JSON reply
 * into typed objects. The id goes in through the constructor or builder() into Variables, and
 * Variables' marshaller writes it into the request body built around QUERY_DOCUMENT. A reply goes
 * through parse() into Data.Mapper, then TransportCity.Mapper, then Fragments.Mapper, then
 * InternalCityRoute.Mapper. Each mapper holds the next one as a field. The marshaller() methods
 * write the same nesting back out, and both reading and writing find each field through the static
 * $responseFields tables, so those tables and the document must name the same fields.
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

import lv.app1188.app.a1188.fragment.InternalCityRoute;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query for one city by id, with its routes taken from the InternalCityRoute fragment.
 */
public final class TransportCityQuery implements Query<TransportCityQuery.Data, TransportCityQuery.Data, TransportCityQuery.Variables> {
  public static final String OPERATION_ID =
      "bfe618213777a4e224704a2c183eec30cd7561d33ef725df6cb8f13a229f8e47";

  /**
   * Minified once at class load, so every request reuses the same compact string. Variables fills
   * the $id variable, and Data.$responseFields binds it to the transportCity argument. The
   * fragment's route fields are read by InternalCityRoute.Mapper, not by this class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query transportCity($id: Int!) {\n"
        + "  transportCity(id: $id) {\n"
        + "    __typename\n"
        + "    ...InternalCityRoute\n"
        + "  }\n"
        + "}\n"
        + "fragment InternalCityRoute on TransportCity {\n"
        + "  __typename\n"
        + "  routes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    short_name\n"
        + "    long_name\n"
        + "    type\n"
        + "  }\n"
        + "}"
  );

  /**
   * Matches the operation name declared in QUERY_DOCUMENT; GraphQL servers use the name to pick
   * which operation in the document to run.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "transportCity";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each query instance carries one fixed id.
   */
  private final TransportCityQuery.Variables variables;

  /**
   * The id is stored only through Variables; for example, new TransportCityQuery(42) makes
   * valueMap() return {id=42}, and the marshaller writes "id" as the Int 42.
   */
  public TransportCityQuery(int id) {
    variables = new TransportCityQuery.Variables(id);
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
   * Data is both the raw and the wrapped type in the Query signature, so the parsed data is
   * returned unchanged.
   */
  @Override
  public TransportCityQuery.Data wrapData(TransportCityQuery.Data data) {
    return data;
  }

  @Override
  public TransportCityQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; that mapper builds its nested mappers once as fields, so
   * one instance can read a whole reply.
   */
  @Override
  public ResponseFieldMapper<TransportCityQuery.Data> responseFieldMapper() {
    return new TransportCityQuery.Data.Mapper();
  }

  /**
   * The builder's id starts at 0 because an int field defaults to zero, so build() without id()
   * queries id 0.
   */
  public static TransportCityQuery.Builder builder() {
    return new TransportCityQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here; the parser gets this operation, whose responseFieldMapper()
   * supplies Data.Mapper.
   */
  @Override
  public Response<TransportCityQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so byte input goes through the same BufferedSource path.
   */
  @Override
  public Response<TransportCityQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; parse(byteString) goes to
   * parse(byteString, DEFAULT), then to the BufferedSource overload.
   */
  @Override
  public Response<TransportCityQuery.Data> parse(BufferedSource source) throws IOException {
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TransportCityQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The two shorter overloads pass autoPersistQueries=false and withQueryDocument=true, so the
   * body carries the full document.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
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

  /**
   * The package-private constructor means code outside the package can only get a Builder through
   * builder(); id() overwrites, so the last call wins.
   */
  public static final class Builder {
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public TransportCityQuery build() {
      return new TransportCityQuery(id);
    }
  }

  /**
   * Holds the $id value in two forms: the id field that marshaller() writes, and valueMap for
   * callers that read variables as a map.
   */
  public static final class Variables extends Operation.Variables {
    private final int id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    /**
     * Returns a read-only view, so callers cannot add or change variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id as a GraphQL Int named "id", matching $id: Int! in QUERY_DOCUMENT; a primitive int
     * can never be null, which fits the non-null type.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one field, transportCity, marked optional by the true argument, so a null city is
     * accepted. Its argument map binds the id argument to the variable named id rather than to a
     * literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("transportCity", "transportCity", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, matching the optional flag above; the constructor does not check it.
     */
    final TransportCityQuery.TransportCity transportCity;

    public Data(TransportCityQuery.TransportCity transportCity) {
      this.transportCity = transportCity;
    }

    public TransportCityQuery.TransportCity transportCity() {
      return this.transportCity;
    }

    /**
     * A null city is written as a null object, without calling into TransportCity's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], transportCity != null ? transportCity.marshaller() : null);
        }
      };
    }

    /**
     * Reads the single top-level field and hands its object to the TransportCity mapper held in
     * the field below.
     */
    public static final class Mapper implements ResponseFieldMapper<TransportCityQuery.Data> {
      final TransportCityQuery.TransportCity.Mapper transportCityFieldMapper = new TransportCityQuery.TransportCity.Mapper();

      @Override
      public TransportCityQuery.Data map(ResponseReader reader) {
        final TransportCityQuery.TransportCity transportCity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TransportCityQuery.TransportCity>() {
          @Override
          public TransportCityQuery.TransportCity read(ResponseReader reader) {
            return transportCityFieldMapper.map(reader);
          }
        });
        return new TransportCityQuery.Data(transportCity);
      }
    }
  }

  /**
   * Holds one city from the reply: its __typename plus the fragment data, whose fields sit in the
   * same JSON object.
   */
  public static class TransportCity {
    /**
     * Lists only the required __typename (optional false); routes are read by
     * InternalCityRoute.Mapper, not through this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final TransportCityQuery.TransportCity.Fragments fragments;

    /**
     * Both arguments must be non-null; Utils.checkNotNull throws with the given message otherwise.
     */
    public TransportCity(String __typename, TransportCityQuery.TransportCity.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public TransportCityQuery.TransportCity.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment write its fields into the same object, in the same
     * order Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCityQuery.TransportCity> {
      final TransportCityQuery.TransportCity.Fragments.Mapper fragmentsFieldMapper = new TransportCityQuery.TransportCity.Fragments.Mapper();

      /**
       * Reads __typename and then the fragment from the same reader, so both come from the one
       * city object.
       */
      @Override
      public TransportCityQuery.TransportCity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final TransportCityQuery.TransportCity.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TransportCityQuery.TransportCity(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment result, so callers reach route data through
     * fragments().internalCityRoute().
     */
    public static class Fragments {
      final InternalCityRoute internalCityRoute;

      public Fragments(InternalCityRoute internalCityRoute) {
        this.internalCityRoute = Utils.checkNotNull(internalCityRoute, "internalCityRoute == null");
      }

      public InternalCityRoute internalCityRoute() {
        return this.internalCityRoute;
      }

      /**
       * Hands the fragment's marshaller to the current writer, so its fields are written into the
       * city object being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(internalCityRoute.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<TransportCityQuery.TransportCity.Fragments> {
        /**
         * This entry lists no conditions, so this table puts no type restriction on reading the
         * fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final InternalCityRoute.Mapper internalCityRouteFieldMapper = new InternalCityRoute.Mapper();

        @Override
        public TransportCityQuery.TransportCity.Fragments map(ResponseReader reader) {
          // The result goes straight into Fragments, whose constructor rejects null, so a null
          // fragment result throws here.
          final InternalCityRoute internalCityRoute = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InternalCityRoute>() {
            @Override
            public InternalCityRoute read(ResponseReader reader) {
              return internalCityRouteFieldMapper.map(reader);
            }
          });
          return new TransportCityQuery.TransportCity.Fragments(internalCityRoute);
        }
      }
    }
  }
}
