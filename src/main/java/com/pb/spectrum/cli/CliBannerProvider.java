/*
 * Supplies the interactive shell's banner, version text, welcome message, prompt and history file
 * name from one Spring component. It is ordered at highest precedence so it comes first among
 * providers of these plugin interfaces.
 */
package com.pb.spectrum.cli;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.shell.plugin.BannerProvider;
import org.springframework.shell.plugin.HistoryFileNameProvider;
import org.springframework.shell.plugin.PromptProvider;
import org.springframework.shell.support.util.FileUtils;
import org.springframework.shell.support.util.OsUtils;
import org.springframework.stereotype.Component;

@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class CliBannerProvider implements BannerProvider, PromptProvider, HistoryFileNameProvider {

	public static final String SPECTRUM_TECHNOLOGY_PLATFORM = "Spectrum Technology Platform";
	public static final String PROMPT = "spectrum> ";
	
	@Override
	public String getBanner() {
		StringBuilder sb = new StringBuilder();
		// The banner art is read as a classpath resource beside this class. The display version
		// and then a blank line are appended after it.
		sb.append(FileUtils.readBanner(CliBannerProvider.class, "spectrum-banner.txt"));
		sb.append(getVersion()).append(OsUtils.LINE_SEPARATOR);
		sb.append(OsUtils.LINE_SEPARATOR);
		return sb.toString();
	}

	@Override
	public String getVersion() {
		return VersionProvider.getDisplayVersion();
	}

	@Override
	public String getWelcomeMessage() {
		// The provider name is the platform constant, so the text reads "Welcome to the Spectrum
		// Technology Platform. For assistance…".
		return "Welcome to the " + getProviderName() + ". For assistance type \"help\" then hit ENTER.";
	}

	@Override
	public String getPrompt() {
		return PROMPT;
	}

	@Override
	public String getHistoryFileName() {
		return "spectrum-cli-history.log";
	}

	@Override
	public String getProviderName() {
		return SPECTRUM_TECHNOLOGY_PLATFORM;
	}
}
