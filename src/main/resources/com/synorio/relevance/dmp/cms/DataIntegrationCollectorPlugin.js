Ext.namespace('Hippo.Targeting');

Hippo.Targeting.DataIntegrationCollectorPlugin = Ext.extend(Hippo.Targeting.CollectorPlugin, {
    constructor: function(config) {
        Ext.apply(config, {
            editor: {
                xtype: 'combo',
                fieldLabel: config.dmp || '',
                store: new Ext.data.JsonStore({fields: ['name', 'type'], data: config.regions}),
                displayField: 'name',
                valueField: 'type',
                mode: 'local',
                triggerAction: 'all'
            }
        });
        Hippo.Targeting.DataIntegrationCollectorPlugin.superclass.constructor.call(this, config);
    }
});
