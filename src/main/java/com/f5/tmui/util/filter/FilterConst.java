package com.f5.tmui.util.filter;

/**
 * Keys and spellings used in JSON filter objects. Some operators and gates contain a space (for
 * example "not like" and "and not"), so compare them as whole strings.
 */
public class FilterConst
{
    /** JSON Filter object key for field (name) */
    public static final String FIELD        = "field";
    /** JSON Filter object key for operator */
    public static final String OP           = "op";
    /** JSON Filter object key for value */
    public static final String VALUE        = "value";
    /** JSON Filter object key for gate */
    public static final String GATE         = "gate";
    /** Operator like */
    public static final String OP_LIKE      = "like";
    /** Operator is */
    public static final String OP_IS        = "is";
    /** Operator not like */
    public static final String OP_NOT_LIKE  = "not like";
    /** Operator is not */
    public static final String OP_IS_NOT    = "is not";
    /** Operator = */
    public static final String OP_EQUALS    = "=";
    /** Operator != */
    public static final String OP_NOT_EQUALS = "!=";
    /** Operator < */
    public static final String OP_LESS_THAN  = "<";
    /** Operator <= */
    public static final String OP_LESS_THAN_EQUALS = "<=";
    /** Operator > */
    public static final String OP_GREATER_THAN  = ">";
    /** Operator >= */
    public static final String OP_GREATER_THAN_EQUALS = ">=";
    /** Default operator */
    public static final String OP_DEFAULT   = OP_EQUALS;
    /** Gate and */
    public static final String GATE_AND     = "and";
    /** Gate and not */
    public static final String GATE_AND_NOT = "and not";
    /** Gate or*/
    public static final String GATE_OR      = "or";
    /** Gate or not */
    public static final String GATE_OR_NOT  = "or not";
    /** Default gate */
    public static final String GATE_DEFAULT = GATE_AND;

    /**
     * This class only holds constants and is never instantiated.
     */
    private FilterConst() { }
}
