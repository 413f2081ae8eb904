// The platform API and model used as a library. Run from the project root after `mvn -B package`:
//   SPECTRUM_COLUMN_ENCRYPTION_KEY="$(head -c 24 /dev/urandom | base64)" \
//   jshell --class-path "target/spectrum.jar:$(ls target/lib/*.jar | tr '\n' ':')" examples/library.jsh
import static com.pb.spectrum.api.persistence.query.BaseStatementBuilder.*;
import com.pb.spectrum.api.persistence.graph.Direction;
import com.pb.spectrum.api.persistence.graph.query.*;
import com.pb.spectrum.platform.server.config.api.connection.jdbc.JdbcProperties;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.*;
import com.pb.spectrum.platform.server.config.api.license.*;
import com.pb.spectrum.platform.server.config.api.license.Module;
import com.pb.spectrum.platform.server.config.api.webview.*;

// a persistence filter with two bind markers
var filter = and(eq("a", 1), or(lt("b", 2), like("c", "x%")), in("d", bindMarker(), bindMarker()));
System.out.println("filter: " + filter + " markers=" + filter.getBindMarkerCount());

// a graph pattern and its WHERE
var pattern = (Criteria) Criteria.match("d", "Dataflow").relatesTo(Direction.OUTGOING, "r", "USES").vertex("s", "Stage");
var where = Operators.eq(Operands.field("d", "name"), Operands.value("flow1"));
System.out.println("graph: " + pattern.getCriteria().size() + " parts, where " + where);

// the licence model: a usage restriction counts, then rolls over into its next period
var usage = new UsageRestriction();
usage.setId("usage-1");
usage.setStartDate(new java.util.Date());
usage.setRolloverDuration(30);
usage.setRolloverAmount(100);
var mode = new Mode();
mode.setName("batch");
mode.addRestriction(usage);
var feature = new Feature();
feature.setId("f-1");
feature.setName("geocode");
feature.addMode(mode);
var enterprise = new Module();
enterprise.setName("enterprise");
enterprise.addFeature(feature);
var license = new License();
license.addModule(enterprise);
var copy = new License(license);
var counted = (UsageRestriction) copy.getRestriction("usage-1");
counted.increment(5);
System.out.println("licence: copy counts " + counted.getUsages() + ", original " + usage.getUsages());
counted.rollover();
System.out.println("licence: after rollover " + counted.getUsages() + " of " + counted.getLimit() + " from " + counted.getStartDate());

// JDBC: the properties a connection string template names, and a connection keeping its password encrypted
for (var p : JdbcProperties.CONNECTION.getPropertiesMetadata("jdbc:postgresql://${host}:${port}/${instance}")) System.out.println("jdbc property: " + p.getName());
var connection = new DataSourceConnection("orders", new DataSourceDriver());
connection.addOption("password", "s3cret");
System.out.println("jdbc: password " + connection.getOption("password") + ", kept encrypted: " + !connection.toString().contains("s3cret"));

// views: a product's registration merged into one group view
var registration = new WebViewRegistration();
registration.setProductName("dq");
registration.setServiceViews(java.util.List.of(new ServiceView("Validate", "old"), new ServiceView("Validate", "new")));
var view = new ProductGroupView(registration);
System.out.println("views: " + view.getServiceViews().size() + " service view, label " + view.getServiceView("Validate").getLabel());
/exit
