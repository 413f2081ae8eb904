/*
 * Supplies the fixed, coded error and info texts used by the client code, each built from a
 * constant template. Every message follows the same three-step chain: a private constant holds the
 * template, a protected `$str` accessor returns it, and a public final method formats it with the
 * caller's arguments. Templates with `{n}` slots go through `java.text.MessageFormat`, and those
 * with `%s` or no slots go through `String.format`. The chosen formatter must match the
 * placeholder style of its template. No state changes after class loading, so the single shared
 * `INSTANCE` can be used from any thread.
 */
package org.jboss.resteasy.client.jaxrs.i18n;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;

import javax.ws.rs.core.MediaType;

/**
 * Implements `Messages` by returning texts rather than throwing or logging them, so callers decide
 * whether a text becomes an exception message or a log line. It is `Serializable` so objects
 * holding it can be serialized; `readResolve` below keeps the shared instance unique.
 */
public class Messages_$bundle implements Messages, Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible as long as only message templates change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Construct a new instance. This constructor is protected to allow subclassing.
     */
    protected Messages_$bundle() {
    }

    /**
     * The main, public instance for this message bundle.
     */
    public static final Messages_$bundle INSTANCE = new Messages_$bundle();

    /**
     * Uses `MessageFormat` slots, so `{0}` takes the class name and `{1}` the method name. A
     * single quote in this template would start a quoted section and be dropped from the output.
     */
    private static final String canOnlySetOneLinkHeaderParam = "RESTEASY004500: You can only set one of LinkHeaderParam.rel() and LinkHeaderParam.title() for on {0}.{1}";
    private static final String cannotSetFormParameter = "RESTEASY004505: Cannot set a form parameter if entity body already set";
    private static final String clientIsClosed = "RESTEASY004510: Client is closed.";
    /**
     * Uses a `%s` slot, so its method must format with `String.format`; passing this template to
     * `MessageFormat` would leave `%s` in the output unchanged.
     */
    private static final String clientProxyFor = "RESTEASY004515: Client Proxy for : %s";
    private static final String couldNotCreateURL = "RESTEASY004520: Could not create a URL for {0} in {1}.{2}";
    /**
     * The single quotes around `%s` print literally because this template goes through
     * `String.format`; under `MessageFormat` they would be consumed as quote marks and the slot
     * would not be filled.
     */
    private static final String couldNotDeleteFile = "RESTEASY004525: Could not delete file '%s' for request:";
    private static final String couldNotFindMethod = "RESTEASY004530: Could not find a method for: %s";
    private static final String couldNotProcessMethod = "RESTEASY004535: Could not process method %s";
    private static final String doesNotSpecifyTypeParameter = "RESTEASY004540: %s does not specify the type parameter T of GenericType<T>";
    private static final String entityAlreadyRead = "RESTEASY004545: The entity was already read, and it was of type %s";
    private static final String failedOnRegisteringClass = "RESTEASY004550: failed on registering class: %s";
    private static final String failedToBufferAbortedResponse = "RESTEASY004555: Failed to buffer aborted response";
    /**
     * `{0}` receives the `MediaType` and `{1}` the entity type name, both rendered through their
     * `toString`.
     */
    private static final String failedToBufferAbortedResponseNoWriter = "RESTEASY004560: Failed to buffer aborted response. Could not find writer for content-type {0} type: {1}";
    private static final String getRequestCannotHaveBody = "RESTEASY004565: A GET request cannot have a body.";
    private static final String hostnameVerificationFailure = "RESTEASY004570: Hostname verification failure";
    private static final String inputStreamWasEmpty = "RESTEASY004575: Input stream was empty, there is no entity";
    private static final String linkWasNull = "RESTEASY004580: link was null";
    private static final String methodWasNull = "RESTEASY004585: method was null";
    private static final String mustDefineConsumesType = "RESTEASY004590: You must define a @Consumes type on your client method or interface, or supply a default";
    private static final String mustSetLinkHeaderParam = "RESTEASY004595: You must set either LinkHeaderParam.rel() or LinkHeaderParam.title() for on {0}.{1}";
    /**
     * Filled with a method name given as a `String`, not a `Method` object, unlike the two
     * `Method`-based messages above.
     */
    private static final String mustUseExactlyOneHttpMethod = "RESTEASY004600: You must use at least one, but no more than one http method annotation on: %s";
    private static final String nameWasNull = "RESTEASY004605: name was null";
    private static final String noTypeInformation = "RESTEASY004610: No type information to extract entity with.  You use other getEntity() methods";
    private static final String parametersWasNull = "RESTEASY004615: parameters was null";
    private static final String pathWasNull = "RESTEASY004620: path was null";
    private static final String pleaseConsiderUnpdating = "RESTEASY004623: Please consider updating the version of Apache HttpClient being used.  Version 4.3.6+ is recommended.";
    private static final String proxyInterfaceWasNull = "RESTEASY004625: proxyInterface was null";
    private static final String resourceWasNull = "RESTEASY004630: resource was null";
    private static final String resteasyClientProxyFor = "RESTEASY004635: Resteasy Client Proxy for : %s";
    private static final String streamIsClosed = "RESTEASY004640: Stream is closed";
    private static final String templateValuesEntryWasNull = "RESTEASY004645: templateValues entry was null";
    private static final String templateValuesWasNull = "RESTEASY004650: templateValues was null";
    private static final String unableToInvokeRequest = "RESTEASY004655: Unable to invoke request";
    private static final String uriBuilderWasNull = "RESTEASY004660: uriBuilder was null";
    private static final String uriWasNull = "RESTEASY004665: uri was null";
    private static final String valueWasNull = "RESTEASY004670: value was null";
    /**
     * Last template; every template carries a distinct numeric code prefix, so a new message needs
     * a code not yet used in this list.
     */
    private static final String verificationPathNotImplemented = "RESTEASY004675: This verification path not implemented";

    /**
     * Called by Java serialization after an object is read back, replacing the new copy with
     * `INSTANCE`. Identity checks against the shared bundle therefore still hold after a round
     * trip.
     */
    protected Object readResolve() {
        return INSTANCE;
    }

    /**
     * Each `$str` accessor is protected and non-final so a subclass can supply a different
     * template, for example a translated one. The public formatting method stays final, so the
     * argument order and formatter cannot be changed by that subclass. A replacement template must
     * keep the same placeholder style and slot count.
     */
    protected String canOnlySetOneLinkHeaderParam$str() {
        return canOnlySetOneLinkHeaderParam;
    }

    @Override
    public final String canOnlySetOneLinkHeaderParam(String className, String methodName) {
        final String msg = canOnlySetOneLinkHeaderParam$str();
        return java.text.MessageFormat.format(msg, className, methodName);
    }

    protected String cannotSetFormParameter$str() {
        return cannotSetFormParameter;
    }

    @Override
    public final String cannotSetFormParameter() {
        final String msg = cannotSetFormParameter$str();
        // `String.format` is applied even with no arguments, so any percent sign added to a
        // no-slot template must be written as `%%`. A lone `%` would be parsed as a format
        // specifier and could throw.
        return String.format(msg);
    }

    protected String clientIsClosed$str() {
        return clientIsClosed;
    }

    @Override
    public final String clientIsClosed() {
        final String msg = clientIsClosed$str();
        return String.format(msg);
    }

    protected String clientProxyFor$str() {
        return clientProxyFor;
    }

    @Override
    public final String clientProxyFor(String className) {
        final String msg = clientProxyFor$str();
        // A null `className` prints as "null" under `String.format` rather than failing, so the
        // message is still produced.
        return String.format(msg, className);
    }

    protected String couldNotCreateURL$str() {
        return couldNotCreateURL;
    }

    @Override
    public final String couldNotCreateURL(String uri, String className, String methodName) {
        // Arguments map in order to `{0}`, `{1}`, `{2}`. For example, uri "/x", class "Foo" and
        // method "bar" yield "...a URL for /x in Foo.bar".
        final String msg = couldNotCreateURL$str();
        return java.text.MessageFormat.format(msg, uri, className, methodName);
    }

    protected String couldNotDeleteFile$str() {
        return couldNotDeleteFile;
    }

    @Override
    public final String couldNotDeleteFile(String path) {
        final String msg = couldNotDeleteFile$str();
        // Fills the quoted slot with the path text, giving for example "Could not delete file
        // '/tmp/a' for request:"; the text ends with a colon for whatever detail the caller
        // appends.
        return String.format(msg, path);
    }

    protected String couldNotFindMethod$str() {
        return couldNotFindMethod;
    }

    @Override
    public final String couldNotFindMethod(Method method) {
        final String msg = couldNotFindMethod$str();
        // The `Method` is rendered by its `toString`, which includes modifiers, return type,
        // declaring class and parameter types. An example is "public java.lang.String
        // Foo.bar(int)".
        return String.format(msg, method);
    }

    protected String couldNotProcessMethod$str() {
        return couldNotProcessMethod;
    }

    @Override
    public final String couldNotProcessMethod(Method method) {
        final String msg = couldNotProcessMethod$str();
        return String.format(msg, method);
    }

    protected String doesNotSpecifyTypeParameter$str() {
        return doesNotSpecifyTypeParameter;
    }

    @Override
    public final String doesNotSpecifyTypeParameter(TypeVariable<? extends Object> typeVariable) {
        final String msg = doesNotSpecifyTypeParameter$str();
        // A `TypeVariable`'s `toString` is its declared name, so a variable declared as `T` prints
        // as "T does not specify...".
        return String.format(msg, typeVariable);
    }

    protected String entityAlreadyRead$str() {
        return entityAlreadyRead;
    }

    @Override
    public final String entityAlreadyRead(Class<? extends Object> entityClass) {
        final String msg = entityAlreadyRead$str();
        // A `Class` renders as "class " plus its name, for example "class java.lang.String", or
        // "interface ..." for interfaces.
        return String.format(msg, entityClass);
    }

    protected String failedOnRegisteringClass$str() {
        return failedOnRegisteringClass;
    }

    @Override
    public final String failedOnRegisteringClass(String className) {
        final String msg = failedOnRegisteringClass$str();
        return String.format(msg, className);
    }

    protected String failedToBufferAbortedResponse$str() {
        return failedToBufferAbortedResponse;
    }

    @Override
    public final String failedToBufferAbortedResponse() {
        final String msg = failedToBufferAbortedResponse$str();
        return String.format(msg);
    }

    protected String failedToBufferAbortedResponseNoWriter$str() {
        return failedToBufferAbortedResponseNoWriter;
    }

    @Override
    public final String failedToBufferAbortedResponseNoWriter(MediaType mediaType, String className) {
        final String msg = failedToBufferAbortedResponseNoWriter$str();
        // Both arguments go through `MessageFormat`; a `MediaType` prints via its `toString`, such
        // as "application/json", since it is neither a number nor a date.
        return java.text.MessageFormat.format(msg, mediaType, className);
    }

    protected String getRequestCannotHaveBody$str() {
        return getRequestCannotHaveBody;
    }

    @Override
    public final String getRequestCannotHaveBody() {
        final String msg = getRequestCannotHaveBody$str();
        return String.format(msg);
    }

    protected String hostnameVerificationFailure$str() {
        return hostnameVerificationFailure;
    }

    @Override
    public final String hostnameVerificationFailure() {
        final String msg = hostnameVerificationFailure$str();
        return String.format(msg);
    }

    protected String inputStreamWasEmpty$str() {
        return inputStreamWasEmpty;
    }

    @Override
    public final String inputStreamWasEmpty() {
        final String msg = inputStreamWasEmpty$str();
        return String.format(msg);
    }

    protected String linkWasNull$str() {
        return linkWasNull;
    }

    @Override
    public final String linkWasNull() {
        final String msg = linkWasNull$str();
        return String.format(msg);
    }

    protected String methodWasNull$str() {
        return methodWasNull;
    }

    @Override
    public final String methodWasNull() {
        final String msg = methodWasNull$str();
        return String.format(msg);
    }

    protected String mustDefineConsumesType$str() {
        return mustDefineConsumesType;
    }

    @Override
    public final String mustDefineConsumesType() {
        final String msg = mustDefineConsumesType$str();
        return String.format(msg);
    }

    protected String mustSetLinkHeaderParam$str() {
        return mustSetLinkHeaderParam;
    }

    @Override
    public final String mustSetLinkHeaderParam(String className, String methodName) {
        final String msg = mustSetLinkHeaderParam$str();
        // Same slot layout as `canOnlySetOneLinkHeaderParam`, so both take the class name first
        // and the method name second.
        return java.text.MessageFormat.format(msg, className, methodName);
    }

    protected String mustUseExactlyOneHttpMethod$str() {
        return mustUseExactlyOneHttpMethod;
    }

    @Override
    public final String mustUseExactlyOneHttpMethod(String methodName) {
        final String msg = mustUseExactlyOneHttpMethod$str();
        // With `String.format`, passing fewer arguments than `%s` slots throws
        // `MissingFormatArgumentException`, so the one-argument signature must match the one slot.
        return String.format(msg, methodName);
    }

    protected String nameWasNull$str() {
        return nameWasNull;
    }

    @Override
    public final String nameWasNull() {
        final String msg = nameWasNull$str();
        return String.format(msg);
    }

    protected String noTypeInformation$str() {
        return noTypeInformation;
    }

    @Override
    public final String noTypeInformation() {
        final String msg = noTypeInformation$str();
        return String.format(msg);
    }

    protected String parametersWasNull$str() {
        return parametersWasNull;
    }

    @Override
    public final String parametersWasNull() {
        final String msg = parametersWasNull$str();
        return String.format(msg);
    }

    protected String pathWasNull$str() {
        return pathWasNull;
    }

    @Override
    public final String pathWasNull() {
        final String msg = pathWasNull$str();
        return String.format(msg);
    }

    protected String pleaseConsiderUnpdating$str() {
        return pleaseConsiderUnpdating;
    }

    @Override
    public final String pleaseConsiderUnpdating() {
        final String msg = pleaseConsiderUnpdating$str();
        // Fixed text with no slots; the version advice is part of the constant, so changing it
        // means editing only the template above.
        return String.format(msg);
    }

    protected String proxyInterfaceWasNull$str() {
        return proxyInterfaceWasNull;
    }

    @Override
    public final String proxyInterfaceWasNull() {
        final String msg = proxyInterfaceWasNull$str();
        return String.format(msg);
    }

    protected String resourceWasNull$str() {
        return resourceWasNull;
    }

    @Override
    public final String resourceWasNull() {
        final String msg = resourceWasNull$str();
        return String.format(msg);
    }

    protected String resteasyClientProxyFor$str() {
        return resteasyClientProxyFor;
    }

    @Override
    public final String resteasyClientProxyFor(String className) {
        final String msg = resteasyClientProxyFor$str();
        // Differs from `clientProxyFor` only in its template text; both fill a single `%s` with
        // the class name.
        return String.format(msg, className);
    }

    protected String streamIsClosed$str() {
        return streamIsClosed;
    }

    @Override
    public final String streamIsClosed() {
        final String msg = streamIsClosed$str();
        return String.format(msg);
    }

    protected String templateValuesEntryWasNull$str() {
        return templateValuesEntryWasNull;
    }

    @Override
    public final String templateValuesEntryWasNull() {
        final String msg = templateValuesEntryWasNull$str();
        return String.format(msg);
    }

    protected String templateValuesWasNull$str() {
        return templateValuesWasNull;
    }

    @Override
    public final String templateValuesWasNull() {
        final String msg = templateValuesWasNull$str();
        return String.format(msg);
    }

    protected String unableToInvokeRequest$str() {
        return unableToInvokeRequest;
    }

    @Override
    public final String unableToInvokeRequest() {
        final String msg = unableToInvokeRequest$str();
        return String.format(msg);
    }

    protected String uriBuilderWasNull$str() {
        return uriBuilderWasNull;
    }

    @Override
    public final String uriBuilderWasNull() {
        final String msg = uriBuilderWasNull$str();
        return String.format(msg);
    }

    protected String uriWasNull$str() {
        return uriWasNull;
    }

    @Override
    public final String uriWasNull() {
        final String msg = uriWasNull$str();
        return String.format(msg);
    }

    protected String valueWasNull$str() {
        return valueWasNull;
    }

    @Override
    public final String valueWasNull() {
        final String msg = valueWasNull$str();
        return String.format(msg);
    }

    protected String verificationPathNotImplemented$str() {
        return verificationPathNotImplemented;
    }

    @Override
    public final String verificationPathNotImplemented() {
        final String msg = verificationPathNotImplemented$str();
        // Last formatter; like every no-argument method here, it returns the template unchanged as
        // long as it contains no `%`.
        return String.format(msg);
    }

}
