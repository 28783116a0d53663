/*
 * Component interface that adds no members beyond those of BaseOberComponent.
 */
package de.meldalio.tpd.sbp.inject;

public interface OberComponent
        extends BaseOberComponent
{
}
