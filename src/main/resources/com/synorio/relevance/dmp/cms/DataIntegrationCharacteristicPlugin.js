Ext.namespace('Hippo.Targeting');

Hippo.Targeting.DataIntegrationCharacteristicPlugin = Ext.extend(Hippo.Targeting.CharacteristicPlugin, {
    constructor: function(config) {
        Ext.apply(config, {
            editor: {
                xtype: 'combo',
                fieldLabel: config.dmpPlatform || '',
                store: new Ext.data.JsonStore({fields: ['name', 'type'], data: config.policyTypes}),
                displayField: 'name',
                valueField: 'type',
                mode: 'local',
                triggerAction: 'all'
            }
        });
        Hippo.Targeting.DataIntegrationCharacteristicPlugin.superclass.constructor.call(this, config);
    }
});
