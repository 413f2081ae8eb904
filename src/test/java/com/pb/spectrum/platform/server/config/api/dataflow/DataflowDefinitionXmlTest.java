/*
 * Round-trips a fully populated DataflowVersionDefinition through JAXB and checks both the XML
 * text and equality after reading it back. It also checks that DataflowType rejects a code it does
 * not know. One JAXBContext, built in the static block, is shared by the marshal and unmarshal
 * helpers. Each call creates its own marshaller or unmarshaller, because a context is thread-safe
 * and they are not.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.metadata.Option;
import com.pb.spectrum.platform.server.config.api.webservice.exposure.ServiceExposureBuilder;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

public class DataflowDefinitionXmlTest {

    /**
     * Built once per class, since creating a JAXBContext is costly and the instance can be shared.
     */
    private static final JAXBContext CONTEXT;

    static {
        try {
            CONTEXT = JAXBContext.newInstance(DataflowVersionDefinition.class);
        } catch (Exception e) {
            // Rethrowing as ExceptionInInitializerError makes class loading fail, so every test
            // errors instead of running with no context.
            throw new ExceptionInInitializerError(e);
        }
    }

    private static String marshal(DataflowVersionDefinition definition) throws Exception {
        StringWriter xml = new StringWriter();
        CONTEXT.createMarshaller().marshal(
                new JAXBElement<>(new QName("dataflow"), DataflowVersionDefinition.class, definition), xml);
        return xml.toString();
    }

    private static DataflowVersionDefinition unmarshal(String xml) throws Exception {
        // Unmarshalling with a declared type returns a JAXBElement whatever the root name is;
        // getValue unwraps the definition.
        return CONTEXT.createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml)), DataflowVersionDefinition.class).getValue();
    }

    @Test
    public void versionDefinitionMarshalsAndUnmarshalsEqual() throws Exception {
        DataflowVersionDefinition definition = new DataflowVersionDefinition("v1");
        definition.setName("Geocode");
        definition.setType(DataflowType.Job);
        // A fixed instant in milliseconds keeps the date comparable after the round trip.
        definition.setLastModifiedDate(new Date(1600000000000L));
        definition.getProperties().put("author", "ann");

        DataflowStageDefinition stage = new DataflowStageDefinition("stage1", "Read from File");
        stage.getOptions().put("delimiter", "|");
        stage.getProperties().put("x", "10");
        stage.setDataflowLabel("Geocode");
        // The copy constructor must produce an equal stage, covering options, properties and the
        // dataflow label.
        assertEquals(stage, new DataflowStageDefinition(stage));
        definition.getStages().add(stage);

        StageTarget target = new StageTarget();
        target.setStageId("stage1");
        target.setOptionName("delimiter");
        DataflowOption option = new DataflowOption();
        option.setOption(new Option("Separator", "string", ","));
        option.setTargets(Collections.singletonList(target));
        definition.getOptions().add(option);

        DataflowReportDefinition report = new DataflowReportDefinition();
        report.setReportId("r1");
        report.getParameters().put("title", "Summary");
        definition.setReports(Collections.singleton(report));
        definition.setServiceExposures(Arrays.asList(
                ServiceExposureBuilder.createDefaultREST(), ServiceExposureBuilder.createDefaultSOAP()));

        String xml = marshal(definition);
        // DataflowType.Job is written as its numeric code 2, not as its name.
        assertTrue(xml, xml.contains("<type>2</type>"));
        assertTrue(xml, xml.contains("<option name=\"delimiter\">|</option>"));
        assertTrue(xml, xml.contains("<parameter name=\"title\">Summary</parameter>"));
        assertTrue(xml, xml.contains("<property name=\"author\">ann</property>"));
        // The default REST and SOAP exposures contribute a path of "/" and a GET with JSON output
        // and a results.json qualifier path. These elements must appear in exactly this order,
        // because the check is a plain substring match.
        assertTrue(xml, xml.contains("<path>/</path>"));
        assertTrue(xml, xml.contains("<httpMethod>GET</httpMethod><outputAdapter>JSON</outputAdapter><qualifierPath>results.json</qualifierPath>"));
        DataflowVersionDefinition read = unmarshal(xml);
        // Equality covers every field set above; the following asserts pinpoint the type, the
        // stage option and the report parameter if it fails.
        assertEquals(definition, read);
        assertEquals(DataflowType.Job, read.getType());
        assertEquals("|", read.getStage("stage1").getOptions().get("delimiter"));
        assertEquals("Summary", read.getReports().iterator().next().getParameters().get("title"));

        try {
            // 9 is not a known code, so getType must throw IllegalArgumentException with exactly
            // this message.
            DataflowType.getType(9);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid value for DataflowType passed in: 9", expected.getMessage());
        }
    }
}
