/*
 * Walks an owner's jsoup attributes and yields only data attributes, each as a new attribute with
 * the prefix removed. hasNext advances the shared iterator and stores the match in current, which
 * next and remove then use, so each next or remove needs a hasNext call before it.
 */
package com.drasavik.storydownloader;

import java.util.Iterator;

import org.jsoup.nodes.Attribute;

public final class AttributeDataIterator implements Iterator
{
    public final AttributeDataset owner;
    public final Iterator attributes;
    public Attribute current;

    public AttributeDataIterator(AttributeDataset owner)
    {
        this.owner = owner;
        this.attributes = owner.attributes.iterator();
    }

    @Override
    public final boolean hasNext()
    {
        while (this.attributes.hasNext())
        {
            this.current = (Attribute) this.attributes.next();
            String key = this.current.getKey();
            if (key.startsWith("data-") && key.length() > "data-".length())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void remove()
    {
        this.owner.attributes.remove(this.current.getKey());
    }

    @Override
    public final Object next()
    {
        // substring(5) drops the five-character "data-" prefix, so "data-id" with value "7" comes
        // back as "id" with value "7".
        return new Attribute(this.current.getKey().substring(5), this.current.getValue());
    }
}
