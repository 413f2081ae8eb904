/*
 * Persistent, XML-bindable password policy entity stored under one fixed ID. It sets defaults for
 * history, age limits, minimum length and an optional complexity pattern. Its fields are plain get
 * and set properties mapped by their @Property names; the class does not enforce any of these
 * rules itself.
 */
package com.g1.dcg.server.security;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/************************************************************************************************************************************
 * Class that defines the various account password policies the system supports.
 ***********************************************************************************************************************************/
@NodeEntity(name = "AccountPasswordPolicy")
@XmlType(name = "AccountPasswordPolicy")
public class AccountPasswordPolicy implements Serializable {
	public static final String ID = "AccountPasswordPolicyID";
	
	/**
	 * Requires at least one digit, one lowercase letter, one uppercase letter and one of @#$%^&+=,
	 * allows no whitespace, and needs at least six characters in all.
	 */
	private static final String VALIDATION_RULE = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{6,}$";

	/**
	 * autoGenerate is false, so every instance has the ID constant unless setId replaces it.
	 */
	@Id(autoGenerate = false)
	private String id = ID;
	
	@Property(name = "enableAdvanceControl")
	private boolean enableAdvanceControl = false;
	
	@Property(name = "enableHistory")
	private boolean enableHistory = false;
	
	@Property(name = "maxAge")
	private int maxAge = 89;
	
	@Property(name = "minAge")
	private int minAge =  0; 
	
	/**
	 * Has the same value as the {6,} minimum in VALIDATION_RULE, but changing one does not change
	 * the other.
	 */
	@Property(name = "minLength")
	private int minLength = 6;
	
	@Property(name = "enableComplex")
	private boolean enableComplex = false;

	@Property(name = "complexValidationRule")
	private String complexValidationRule = VALIDATION_RULE;
	
	/**
	 * Leaves every field at its declared default.
	 */
	public AccountPasswordPolicy() {
		// default constructor
	}
	
	public AccountPasswordPolicy(boolean enableAdvanceControl, boolean enableHistory, int maxAge, int minAge, 
			int minLength, boolean enableComplex) {
		super();
		
		setEnableAdvanceControl(enableAdvanceControl);
		setEnableHistory(enableHistory);
		setMaxAge(maxAge);
		setMinAge(minAge);
		setMinLength(minLength);
		setEnableComplex(enableComplex);
		// Passes the current field back to its own setter, so an instance built here keeps
		// VALIDATION_RULE; this constructor takes no rule argument.
		setComplexValidationRule(this.complexValidationRule);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setEnableAdvanceControl(boolean enableAdvanceControl) {
		this.enableAdvanceControl = enableAdvanceControl;
	}

	public boolean getEnableAdvanceControl() {
		return enableAdvanceControl;
	}

	public void setEnableHistory(boolean enableHistory) {
		this.enableHistory = enableHistory;
	}

	public boolean getEnableHistory() {
		return enableHistory;
	}

	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	public int getMaxAge() {
		return maxAge;
	}

	public void setMinAge(int minAge) {
		this.minAge = minAge;
	}

	public int getMinAge() {
		return minAge;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setEnableComplex(boolean enableComplex) {
		this.enableComplex = enableComplex;
	}

	public boolean getEnableComplex() {
		return enableComplex;
	}

	public void setComplexValidationRule(String complexValidationRule) {
		this.complexValidationRule = complexValidationRule;
	}

	public String getComplexValidationRule() {
		return complexValidationRule;
	}

	@Override
	public String toString() {
		// Reports only enableAdvanceControl and minLength; the other fields, including the
		// validation rule, are left out.
		StringBuilder builder = new StringBuilder();
		builder.append("AccountPasswordPolicy [enableAdvanceControl=");
		builder.append(getEnableAdvanceControl());
		builder.append(", minLength=");
		builder.append(getMinLength());		
		builder.append("]");
		return builder.toString();
	}
		
}
