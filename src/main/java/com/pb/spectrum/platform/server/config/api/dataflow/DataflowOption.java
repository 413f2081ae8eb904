/*
 * Serializable, JAXB-mapped dataflow option that ties one stage Option to a list of targets. Each
 * target can match a stage by id and name and can rename the option for that stage.
 * translateOption turns a value map into per-stage option entries, and getMatchingTarget lists the
 * targets that apply to a stage. The target list is never null, because both the initializer and
 * setTargets supply a list.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.g1.dcg.stage.metadata.Option;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataflowOption")
@XmlRootElement
public class DataflowOption implements Serializable
{
    private String id;
    private Option option;
    private List<OptionTarget> targets = new ArrayList<>();

    public DataflowOption()
    {
    }

    /**
     * Starts from the option's default value and replaces it with the optionValues entry when the
     * key is present, even if that entry is null. Each target matching the stage then adds the
     * value under its translated name, and a later target overwrites an earlier one that
     * translates to the same name. Example: with no optionValues and no matching target, the
     * result is an empty map. option must be set before this is called.
     */
    public Map<String, String> translateOption(Map<String, String> optionValues, String stageId, String stageName)
    {
        Map<String, String> translatedOptions = new HashMap<>();
        String optionName = option.getName();
        String optionValue = option.getDefaultValue();
        if(optionValues != null && optionValues.containsKey(optionName))
        {
            optionValue = optionValues.get(optionName);
        }

        for(OptionTarget target : targets)
        {
            if(target.matches(stageId, stageName))
            {
                translatedOptions.put(target.translateOptionName(optionName), optionValue);
            }
        }

        return translatedOptions;
    }

    /**
     * Returns a new list of the matching targets in list order, empty when none match.
     */
    public Collection<OptionTarget> getMatchingTarget(String stageId, String stageName)
    {
        List<OptionTarget> matchingTargets = new ArrayList<>();
        for(OptionTarget target : targets)
        {
            if(target.matches(stageId, stageName))
            {
                matchingTargets.add(target);
            }
        }
        return matchingTargets;
    }



    public Option getOption()
    {
        return option;
    }

    public void setOption(Option option)
    {
        this.option = option;
    }

    /**
     * Each element is written as groupTarget or stageTarget according to its class and is read
     * back into that class.
     */
    @XmlElementWrapper
    @XmlElements({
        @XmlElement(name = "groupTarget", type = GroupTarget.class),
        @XmlElement(name = "stageTarget", type = StageTarget.class)
    })
    public List<OptionTarget> getTargets()
    {
        return targets;
    }

    public void setTargets(List<OptionTarget> targets)
    {
        // Null becomes a new empty list; any other list is kept itself, not copied.
        this.targets = (targets == null) ? new ArrayList<>() : targets;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }

        DataflowOption that = (DataflowOption) o;

        return Objects.equals(this.id, that.id) &&
               Objects.equals(this.option, that.option) &&
               Objects.equals(this.targets, that.targets);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, option, targets);
    }

    @Override
    public String toString()
    {
        return "DataflowOption{" +
               "id='" + id + '\'' +
               ", option=" + option +
               ", targets=" + targets +
               '}';
    }
}
