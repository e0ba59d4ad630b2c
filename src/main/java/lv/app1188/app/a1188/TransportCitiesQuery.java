/*
 * Describes a GraphQL request for the list of transport cities and turns the JSON answer into
 * typed objects. Having no variables, it returns the shared empty set from variables(), and its
 * Builder simply calls the constructor. parse hands the bytes to Apollo's parser, which runs
 * Data.Mapper: that reads the transportCities list and maps each element with
 * TransportCity.Mapper. Each city then reads the InternalTransportCity fragment from its own JSON
 * object. The marshallers write the same tree back out field by field.
 */
package lv.app1188.app.a1188;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import lv.app1188.app.a1188.fragment.InternalTransportCity;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query for every city with city transport, each read through the InternalTransportCity
 * fragment. It takes no variables.
 */
public final class TransportCitiesQuery implements Query<TransportCitiesQuery.Data, TransportCitiesQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and available to OperationRequestBodyComposer when a body with
   * persisted-query support is composed.
   */
  public static final String OPERATION_ID =
      "f225b5367b0fe06fd5d1269fce1586ffe6d047d9c6daa4e79915e39066dfb699";

  /**
   * The fragment definition is sent with the query because a GraphQL document must define each
   * fragment it spreads; transportCities takes no arguments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query transportCities {\n"
        + "  transportCities {\n"
        + "    __typename\n"
        + "    ...InternalTransportCity\n"
        + "  }\n"
        + "}\n"
        + "fragment InternalTransportCity on TransportCity {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  transportTypes {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the same name heads QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "transportCities";
    }
  };

  /**
   * Takes no arguments, so every instance composes the same request body.
   */
  public TransportCitiesQuery() {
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
  public TransportCitiesQuery.Data wrapData(TransportCitiesQuery.Data data) {
    return data;
  }

  /**
   * The shared empty set: its value map is empty, so the request carries no variables.
   */
  @Override
  public Operation.Variables variables() {
    return Operation.EMPTY_VARIABLES;
  }

  /**
   * Each call builds a new Data.Mapper together with its nested TransportCity and fragment
   * mappers.
   */
  @Override
  public ResponseFieldMapper<TransportCitiesQuery.Data> responseFieldMapper() {
    return new TransportCitiesQuery.Data.Mapper();
  }

  public static TransportCitiesQuery.Builder builder() {
    return new TransportCitiesQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ByteString and default-adapter overloads all funnel into this call, after wrapping bytes
   * in an okio Buffer where needed.
   */
  @Override
  public Response<TransportCitiesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TransportCitiesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TransportCitiesQuery.Data> parse(BufferedSource source) throws IOException {
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TransportCitiesQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full query text and asks for no persisted-query hash.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are chosen by the caller; withQueryDocument false leaves the query text out.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Holds no state; build() returns a new query on each call.
   */
  public static final class Builder {
    Builder() {
    }

    public TransportCitiesQuery build() {
      return new TransportCitiesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field has no arguments; true marks it optional, so a null list is kept as
     * null in Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("transportCities", "transportCities", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Elements keep the order of the JSON array.
     */
    final List<TransportCitiesQuery.TransportCity> transportCities;

    public Data(List<TransportCitiesQuery.TransportCity> transportCities) {
      this.transportCities = transportCities;
    }

    public List<TransportCitiesQuery.TransportCity> transportCities() {
      return this.transportCities;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each city is written through its own marshaller, in list order.
          writer.writeList($responseFields[0], transportCities, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (TransportCitiesQuery.TransportCity item : (List<TransportCitiesQuery.TransportCity>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCitiesQuery.Data> {
      /**
       * One TransportCity.Mapper is shared by all elements of the list.
       */
      final TransportCitiesQuery.TransportCity.Mapper transportCityFieldMapper = new TransportCitiesQuery.TransportCity.Mapper();

      @Override
      public TransportCitiesQuery.Data map(ResponseReader reader) {
        // Each array element is read as an object, and ListItemReader.readObject hands it to the
        // shared city mapper.
        final List<TransportCitiesQuery.TransportCity> transportCities = reader.readList($responseFields[0], new ResponseReader.ListReader<TransportCitiesQuery.TransportCity>() {
          @Override
          public TransportCitiesQuery.TransportCity read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TransportCitiesQuery.TransportCity>() {
              @Override
              public TransportCitiesQuery.TransportCity read(ResponseReader reader) {
                return transportCityFieldMapper.map(reader);
              }
            });
          }
        });
        return new TransportCitiesQuery.Data(transportCities);
      }
    }
  }

  /**
   * One city entry: its __typename plus the InternalTransportCity fields read from the same JSON
   * object.
   */
  public static class TransportCity {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final TransportCitiesQuery.TransportCity.Fragments fragments;

    public TransportCity(String __typename, TransportCitiesQuery.TransportCity.Fragments fragments) {
      // A null __typename or fragment throws here, so the exception leaves map() and ends the
      // parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public TransportCitiesQuery.TransportCity.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into this same object through the shared writer, after
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCitiesQuery.TransportCity> {
      final TransportCitiesQuery.TransportCity.Fragments.Mapper fragmentsFieldMapper = new TransportCitiesQuery.TransportCity.Fragments.Mapper();

      @Override
      public TransportCitiesQuery.TransportCity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Given the same reader, since the fragment fields are siblings of __typename in the JSON
        // object.
        final TransportCitiesQuery.TransportCity.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TransportCitiesQuery.TransportCity(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment this type spreads, which may not be null.
     */
    public static class Fragments {
      final InternalTransportCity internalTransportCity;

      public Fragments(InternalTransportCity internalTransportCity) {
        this.internalTransportCity = Utils.checkNotNull(internalTransportCity, "internalTransportCity == null");
      }

      public InternalTransportCity internalTransportCity() {
        return this.internalTransportCity;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's output into the object being written.
            writer.writeFragment(internalTransportCity.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<TransportCitiesQuery.TransportCity.Fragments> {
        /**
         * Keyed on __typename with no type conditions attached.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final InternalTransportCity.Mapper internalTransportCityFieldMapper = new InternalTransportCity.Mapper();

        @Override
        public TransportCitiesQuery.TransportCity.Fragments map(ResponseReader reader) {
          // If this yields null, the constructor below throws and the parse fails.
          final InternalTransportCity internalTransportCity = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InternalTransportCity>() {
            @Override
            public InternalTransportCity read(ResponseReader reader) {
              return internalTransportCityFieldMapper.map(reader);
            }
          });
          return new TransportCitiesQuery.TransportCity.Fragments(internalTransportCity);
        }
      }
    }
  }
}
